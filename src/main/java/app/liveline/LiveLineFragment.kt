/*
 * Shows a live cricket scoreboard for one match, fills it from messages received through
 * CricketApplication.mqttClient, and reads events and rates aloud with three text-to-speech
 * engines. onCreate takes the match from the host activity's intent. onViewCreated restores the
 * language, voice and mute preferences and binds the fixed views, and onStart then creates the
 * ball, market and session engines, whose init callbacks apply those preferences. loadData asks
 * once for a full snapshot and subscribes to separate score, summary and session topics, sending
 * each decoded LiveMessage to updateScore, updateMatchStatus or updateSessionLists. Those methods
 * share counters that drive the balls-left and runs-left views. The main engine's progress
 * listener clears isSpeechEnabled while ball speech plays, and rate announcements are held back
 * until it is set again.
 */
package app.liveline

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.SessionAdapter
import base.BaseFragment

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest

import com.airbnb.lottie.LottieAnimationView
import com.test.live.R
import com.test.live.applicationclass.CricketApplication
import com.test.live.utilies.Constants

import app.live.binding.LiveLineBinding
import models.AdModel
import models.BallItem
import model.LiveLineData
import model.LiveMatchModel
import models.LiveMessage
import model.MatchSummary
import utils.PreferenceUtils
import app.live.util.TeamLogoMapper
import app.live.util.TeamNameMapper

import java.util.Locale

import org.json.JSONObject

class LiveLineFragment : BaseFragment<LiveLineBinding>() {

    // ── Live line state ────────────────────────────────────────────────────────
    var matchData: LiveMatchModel = LiveMatchModel()
        /**
         * Only onCreate replaces the match model, and the lazy topic keys below are built from its
         * matchId.
         */
        private set
    /**
     * The batting and bowling team names are copied from each score update, and updateBatIcon
     * compares the favourite team against them.
     */
    private var battingTeam = ""
    private var bowlingTeam = ""
    /**
     * Holds the favourite-team name after TeamNameMapper has mapped it, for the bat-icon check.
     */
    private var favoriteTeamName = ""
    /**
     * Holds the first session list from the latest sessions payload and backs the first session
     * RecyclerView.
     */
    var ballsList = arrayListOf<BallItem>()
    /**
     * Holds the second session list and backs the second session RecyclerView.
     */
    var sessionBallsList = arrayListOf<BallItem>()

    /**
     * Holds a ball count, not overs: parseOvers turns "12.3" into 75, and in 100b matches the raw
     * value is truncated to an integer.
     */
    private var oversBowled = 0
    /**
     * Filled from the summary's sessionYes value and compared with currentScore in
     * updateTargetRemaining.
     */
    private var targetScore = 0
    private var currentScore = 0
    /**
     * Holds the session overs from the summary. updateBallsLeft multiplies it by 6 except in 100b
     * matches, where it already counts balls.
     */
    private var overs = 0f

    // ── Mute state ─────────────────────────────────────────────────────────────
    private var isMuted = true
    /**
     * Each of these three flags is the persisted state of one switch. Speech for its channel is
     * produced only while the flag is true: isMuted for ball events, isMuteMarket for market rates
     * and isMuteSession for session rates.
     */
    private var isMuteMarket = true
    private var isMuteSession = true
    /**
     * The main engine's listener clears this flag when an utterance starts and sets it again on
     * done or error. Market and session speech check it, so rate announcements do not play over
     * ball speech.
     */
    private var isSpeechEnabled = true
    private var isSpeaking = false

    // ── TTS instances ──────────────────────────────────────────────────────────
    lateinit var tts: TextToSpeech
    /**
     * All three engines are created in onStart and shut down in onDestroy, so any code that
     * touches them must run between those two calls.
     */
    lateinit var ttsMarket: TextToSpeech
    lateinit var ttsSession: TextToSpeech

    // ── Language / voice prefs ─────────────────────────────────────────────────
    private var language = ""
    /**
     * Holds the voice preference. It is compared with Constants.voiceMale, and any other value
     * takes the language-only path.
     */
    private var voiceGender = ""

    // ── Adapters ───────────────────────────────────────────────────────────────
    lateinit var mSessionAdapter1: SessionAdapter
    /**
     * Both adapters are created lazily the first time their list has items. updateSessionLists
     * checks whether the RecyclerView has an adapter before it calls update, so the lateinit
     * fields are always set before use.
     */
    lateinit var mSessionAdapter2: SessionAdapter

    // ── Last-speech caches ─────────────────────────────────────────────────────
    private var lastSessionText1 = ""
    /**
     * These six fields remember the rates last spoken for test matches, in pairs: 1 and 2 for team
     * 1 back and lay, 3 and 4 for team 2, 5 and 6 for the draw. A pair is spoken again only when
     * one of its values changes, ignoring case.
     */
    private var lastSessionText2 = ""
    private var lastSessionText3 = ""
    private var lastSessionText4 = ""
    private var lastSessionText5 = ""
    private var lastSessionText6 = ""
    /**
     * The four prev fields hold the session and market texts shown before the latest summary was
     * bound, and limited-overs speech compares them with the new values.
     */
    private var prevSessionNo = ""
    private var prevSessionYes = ""
    private var prevMarketBack = ""
    private var prevMarketLay = ""

    /**
     * The three topic names are built on first access from matchId. They must not be read before
     * onCreate sets matchData, or they would keep the id of the default LiveMatchModel.
     */
    val statsKey: String by lazy { "matchstats_${matchData.matchId}" }
    val sessionKey: String by lazy { "matchsession_${matchData.matchId}" }
    val inningsKey: String by lazy { "matchiningsession_${matchData.matchId}" }

    /**
     * Maps a commentary event to a raw animation resource and a spoken phrase, shows the animation
     * or the plain text, and may speak the event. Matching uses the upper-cased, trimmed text, so
     * "four" and " FOUR " both reach the FOUR branch. Several inputs share a result, for example
     * "1 RUN" and "1 RUNS". A resource of -1 means no animation for that event.
     */
    private fun speakBallEvent(ballText: String) {

        val ball = ballText.uppercase().trim()

        var soundRes: Int
        var speechText: String

        when (ball) {

            "BALL" -> {
                soundRes = R.raw.loading
                speechText = "बोल चालू बोल"
            }

            "1 RUNS" -> {
                soundRes = R.raw.one
                speechText = "सिंगल आया सिंगल"
            }

            "2 RUNS" -> {
                soundRes = R.raw.two
                speechText = "डबल आया डबल"
            }

            "3 RUNS" -> {
                soundRes = R.raw.three
                speechText = "3 आया 3"
            }

            "4-FOUR-4" -> {
                soundRes = R.raw.four
                speechText = "चोका आया चोका"
            }

            "6-SIX-6" -> {
                soundRes = R.raw.six
                speechText = "छका आया छका"
            }

            "OVER" -> {
                soundRes = R.raw.over
                speechText = "ओवर हुआ ओवर"
            }

            "WIDE" -> {
                soundRes = R.raw.wide
                speechText = "वाइड आया वाइड"
            }

            "NO BALL" -> {
                soundRes = R.raw.noball
                speechText = "नो बोल आया नो बोल"
            }

            "BYE" -> {
                soundRes = R.raw.bye
                speechText = "बाइ"
            }

            "5 RUNS" -> {
                soundRes = -1
                speechText = "5 आया 5"

            }

            "1 RUN" -> {
                soundRes = R.raw.one
                speechText = "सिंगल आया सिंगल"
            }

            "2 RUN" -> {
                soundRes = R.raw.two
                speechText = "डबल आया डबल"
            }

            "3 RUN" -> {
                soundRes = R.raw.three
                speechText = "3 आया 3"
            }

            "5 RUN" -> {
                soundRes = -1
                speechText = "5 आया 5"

            }

            "FOUR" -> {
                soundRes = R.raw.four
                speechText = "चोका आया चोका"
            }

            "SIX" -> {
                soundRes = R.raw.six
                speechText = "छका आया छका"
            }

            "WICKET" -> {
                soundRes = R.raw.wicket
                speechText = "विकेट गिरा विकेट"
            }

            "OUT" -> {
                soundRes = R.raw.out
                speechText = "आउट"
            }

            "NOT OUT" -> {
                soundRes = R.raw.notout
                speechText = "नोट आउट"
            }

            "REVIEW" -> {
                soundRes = R.raw.review
                speechText = "रिव्यू"
            }

            "TIME OUT" -> {
                soundRes = R.raw.timeout
                speechText = "टाइम आउट"}

            "THIRD UMPIRE" -> {
                soundRes = -1
                speechText = "तीसरा अंपायर"

            }

            "BOWLING TEAM REVIEW" -> {
                soundRes = R.raw.reviewbowling
                speechText = "बोलिंग रिव्यू"
            }

            "BATTING TEAM REVIEW" -> {
                soundRes = R.raw.reviewbatting
                speechText = "\u092c\u0945\u091f\u093f\u0902\u0917 \u0930\u093f\u0935\u094d\u092f\u0942"
            }

            "NO RUN" -> {
                soundRes = R.raw.zero
                speechText = "खाली - खाली डॉट बोल"
            }

            "FREE HIT!" -> {
                soundRes = R.raw.freehit
                speechText = "फ्री हिट"
            }

            "TIME OUT!" -> {
                soundRes = R.raw.timeout
                speechText = "टाइम आउट"
            }

            "DRINKS BREAK" -> {
                soundRes = -1
                speechText = "ड्रिंक्स ब्रेक"
            }

            "IT'S WICKET" -> {
                soundRes = R.raw.wicket
                speechText = "विकेट गिरा विकेट"
            }

            "BOWLER STOP" -> {
                soundRes = -1
                speechText = "बोलर स्टॉप"
            }

            "BALL RUNNING" -> {
                soundRes = R.raw.loading
                speechText = "बोल चालू बोल"
            }

            "DEAD BALL" -> {
                soundRes = R.raw.deadball
                speechText = "डेड बोल"
            }

            "FREE HIT" -> {
                soundRes = R.raw.freehit
                speechText = "फ्री हिट"
            }

            "CATCH DROPPED" -> {
                soundRes = -1
                speechText = "\u0915\u0947\u091a \u091b\u094b\u0921\u093c\u093e \u0915\u0947\u091a"
            }

            "CONFIRMING..." -> {
                soundRes = R.raw.verifying
                speechText = "\u0935\u0947\u0930\u093f\u092b\u093e\u0907\u092f\u093f\u0902\u0917"
            }

            else -> {
                soundRes = -1
                speechText = " "

            }
        }

        // When there is an animation, the Lottie view replaces the text message. Any animation
        // still running is cancelled before the new resource is loaded.
        if (soundRes != -1) {

            val txtSame = requireView().findViewById<TextView>(R.id.txt_message)
            val lotties = requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView)

            txtSame.visibility = View.GONE
            lotties.visibility = View.VISIBLE

            if (lotties.isAnimating) lotties.cancelAnimation()

            // Only the two ball-in-play events loop, so they keep animating until the next event
            // replaces them. Every other animation plays once.
            if (ball == "BALL RUNNING" || ball == "BALL") {
                lotties.loop(true)
            } else {
                lotties.loop(false)
            }

            lotties.setAnimation(soundRes)
            lotties.playAnimation()

        } else {

            // Events without an animation show the text view and hide the Lottie view, so the
            // message text below stays visible.
            requireView().findViewById<TextView>(R.id.txt_message).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).visibility = View.GONE
        }

        // An unrecognised event keeps a single-space phrase, which is not empty. In Hindi mode it
        // therefore speaks that space, not the raw text.
        if (isMuted) {

            // English mode speaks the raw text instead of the Hindi phrase
            if (language == Constants.languageEnglish) {

                speechText=""
            }
            if (speechText.isNotEmpty()) {
                // QUEUE_FLUSH drops whatever the main engine was saying or had queued, so only the
                // newest event is heard.
                tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "")

            } else {
                tts.speak(ballText.trim(), TextToSpeech.QUEUE_FLUSH, null, "")

            }
        }

        // The message text is updated on every call, even while it is hidden behind the animation,
        // so it is current when a no-animation event shows it.
        requireView().findViewById<TextView>(R.id.txt_message).text = ballText.trim()
    }

    // ── Private mute toggle handlers ──────────────────────────────────────────
    private fun onLiveMuteChanged(button: CompoundButton?, checked: Boolean) {
        // The switch state is saved under "is_mute" before the field is updated, so the next
        // bindLiveToggle restores the same value.
        PreferenceUtils.putBoolean(requireActivity(), "is_mute", checked)
        isMuted = checked
    }

    private fun onMarketMuteChanged(button: CompoundButton?, checked: Boolean) {
        // Persists the market switch under "is_mute_market"; updateMatchStatus reads isMuteMarket
        // before any market rate is spoken.
        PreferenceUtils.putBoolean(requireActivity(), "is_mute_market", checked)
        isMuteMarket = checked
    }

    private fun onSessionMuteChanged(button: CompoundButton?, checked: Boolean) {
        // Persists the session switch under "is_mute_session"; only limited-overs session rates
        // check isMuteSession.
        PreferenceUtils.putBoolean(requireActivity(), "is_mute_session", checked)
        isMuteSession = checked
    }

    // ── Private TTS init callbacks ────────────────────────────────────────────
    private fun onTtsInit(status: Int) {
        // On failure, language, voice and rate are left at the engine
        // defaults.
        if (status == TextToSpeech.ERROR) return
        // Uses the language and voiceGender fields, which loadLanguagePrefs has already filled in
        // onViewCreated, because onStart creates the engines after the view exists. English runs
        // at normal rate and Hindi at 1.3. A fixed network voice is forced only for the male
        // setting.
        if (language == Constants.languageEnglish) {
            tts.language = Locale.US
            if (voiceGender.equals(Constants.voiceMale, true)) {
                tts.voice = Voice("en-in-x-ene-network", Locale.US, 1, 1, false, null)
            }
            tts.setSpeechRate(1.0f)
        } else {
            tts.language = Locale.forLanguageTag("hi")
            if (voiceGender.equals(Constants.voiceMale, true)) {
                tts.voice = Voice("hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1, 1, false, null)
            }
            tts.setSpeechRate(1.3f)
        }
        // Only the main engine gets a progress listener, so isSpeechEnabled follows ball speech
        // alone. Market and session utterances do not change it.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onDone(utteranceId: String) {
                isSpeechEnabled = true
                Log.i("TextToSpeech", "On Done")
            }

            override fun onError(utteranceId: String) {
                isSpeechEnabled = true
                Log.i("TextToSpeech", "On Error")
            }

            override fun onStart(utteranceId: String) {
                isSpeechEnabled = false
                Log.i("TextToSpeech", "On Start")
            }
        })
    }

    /**
     * Applies the same language and male-voice rules as onTtsInit to the market engine, with a
     * fixed 1.2 rate for either language and no progress listener.
     */
    private fun onMarketTtsInit(status: Int) {
        if (status == TextToSpeech.ERROR) return
        if (language == Constants.languageEnglish) {
            ttsMarket.language = Locale.US
            if (voiceGender.equals(Constants.voiceMale, true)) {
                ttsMarket.voice = Voice("en-in-x-ene-network", Locale.US, 1, 1, false, null)
            }
        } else {
            ttsMarket.language = Locale.forLanguageTag("hi")
            if (voiceGender.equals(Constants.voiceMale, true)) {
                ttsMarket.voice = Voice("hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1, 1, false, null)
            }

        }
        ttsMarket.setSpeechRate(1.2f)

    }

    /**
     * Configures the session engine exactly as the market engine: same locale and voice choice,
     * rate 1.2.
     */
    private fun onSessionTtsInit(status: Int) {
        if (status == TextToSpeech.ERROR) return
        if (language == Constants.languageEnglish) {
            ttsSession.language = Locale.US
            if (voiceGender.equals(Constants.voiceMale, true)) {
                ttsSession.voice = Voice("en-in-x-ene-network", Locale.US, 1, 1, false, null)
            }
        } else {
            ttsSession.language = Locale.forLanguageTag("hi")
            if (voiceGender.equals(Constants.voiceMale, true)) {
                ttsSession.voice = Voice("hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1, 1, false, null)
            }

        }
        ttsSession.setSpeechRate(1.2f)

    }


    // ── Lifecycle ──────────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity's intent must carry a parcelable "match_data" extra; the !! throws if
        // it is absent.
        matchData = requireActivity().intent.getParcelableExtra("match_data")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in the base class's nullable field. Methods that may run after the
        // view is gone read it with ?: return, while others use !!.
        binding = LiveLineBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The engines of an earlier start are released before they are replaced.
        if (::tts.isInitialized) {
            tts.shutdown()
            ttsMarket.shutdown()
            ttsSession.shutdown()
        }
        // Engine creation is asynchronous: each constructor returns at once and calls its init
        // callback later, so language and voice are applied only after setup ends.
        tts = TextToSpeech(requireContext()) { onTtsInit(it) }
        ttsMarket = TextToSpeech(requireContext()) { onMarketTtsInit(it) }
        ttsSession = TextToSpeech(requireContext()) { onSessionTtsInit(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences must be loaded before updateAllData, because setupRadioGroups checks the
        // matching radio buttons from language and voiceGender.
        loadLanguagePrefs()
        updateAllData()
    }

    /**
     * Starts one snapshot request plus three long-lived subscriptions and the one-shot ad request.
     * unloadData below does nothing, so none of these subscriptions is removed here.
     */
    override fun loadData() {
        loadLiveLineData()
        subscribeScore()
        subscribeStatus()
        subscribeSessions()

        loadNativeAds()

    }

    override fun unloadData() {}

    private fun loadLiveLineData() {
        // runCatching covers only the subscribe and publish calls made inside this coroutine. The
        // message callback runs later and is outside it.
        lifecycleScope.launch {
            runCatching {
                val topic = "${topicPrefix}/livelinedata"

                // The reply listener is registered before the request is published, so a reply
                // that arrives immediately still finds a subscriber.
                CricketApplication.mqttClient.subscribe(topic, { it.printStackTrace() }) { message, _ ->

                    val model = CricketApplication.jsonParser
                        .decodeFromString(LiveMessage.serializer(), message)

                    // Score
                    val score = model.data().score()!!
                    // The snapshot feeds the same update methods as the live topics, so the screen
                    // looks the same whether data came from the snapshot or a later push.
                    updateScore(score)

                    // Status
                    val status = model.data().summary()!!
                    updateMatchStatus(status)

                    // Session lists
                    runCatching {
                        // Missing session data gives empty lists here, which makes
                        // updateSessionLists hide both session layouts.
                        ballsList = model.data().sessions()?.sessionList1() ?: arrayListOf()
                        sessionBallsList = model.data().sessions()?.sessionList2() ?: arrayListOf()

                        updateSessionLists()
                    }.exceptionOrNull()?.printStackTrace()

                    // The snapshot topic is dropped after the first reply, so it works as a single
                    // request and response.
                    CricketApplication.mqttClient.unsubscribe(topic)
                }

                // Publish request
                CricketApplication.mqttClient.publishNewConnection(
                    JSONObject().apply {
                        // The request names the reply topic, a data key built from the match id,
                        // and the match id itself.
                        put("topic", topic)
                        put("data", "livelinedata_${matchData.matchId}")
                        put("key", matchData.matchId)
                    }.toString()
                )
            }
        }
    }

    private fun bindTeamLogos() {

        // The method returns quietly if the view binding is already gone.
        val binding = binding ?: return

        // A "test" match type, in any case, shows the test team layouts and hides the
        // limited-overs layout. Every other type shows only the limited-overs layout.
        if (matchData.matchType.equals("test", ignoreCase = true)) {

            binding.testTeam1Layout.visibility = View.VISIBLE
            binding.testTeam2Layout.visibility = View.VISIBLE
            binding.odiLayout.visibility = View.GONE
            binding.testLayout.visibility = View.VISIBLE

        } else {

            binding.testLayout.visibility = View.GONE
            binding.odiLayout.visibility = View.VISIBLE
        }

// ---------------- TEAM LOGOS ----------------

        binding.team1LogoOdi.load(TeamLogoMapper.logoFor(matchData.team1Code!!)) {
            // Both logos fall back to the app icon while loading and on failure. The team codes
            // must be non-null because of the !!.
            error(R.drawable.app_icon)
            placeholder(R.drawable.app_icon)
        }

        // Team 2 uses the same fallback rules as team 1.
        binding.team2LogoOdi.load(TeamLogoMapper.logoFor(matchData.team2Code!!)) {
            error(R.drawable.app_icon)
            placeholder(R.drawable.app_icon)
        }

// ---------------- BOWLING LABELS ----------------

        if (!matchData.matchType.equals("100b", ignoreCase = true)) {

            // Bowling columns read O, M and ER for most match types. A 100b match switches them to
            // B, D and RPB, because its figures count balls, not overs.
            requireView().findViewById<TextView>(R.id.tv_o).text = "O"
            requireView().findViewById<TextView>(R.id.tv_m).text = "M"

            requireView().findViewById<TextView>(R.id.tv_er).text = "ER"

        } else {

            requireView().findViewById<TextView>(R.id.tv_o).text = "B"
            requireView().findViewById<TextView>(R.id.tv_m).text = "D"

            requireView().findViewById<TextView>(R.id.tv_er).text = "RPB"  //runs per ball

        }

    }


    /**
     * Handles a voice radio change by reading the checked button's text: "male", ignoring case,
     * picks male and anything else picks female. The choice is saved, then applied at once to all
     * three engines.
     */
    private fun onVoiceChanged(
        binding: LiveLineBinding,
        group: RadioGroup?,
        checkedId: Int
    ) {
        val rb = binding.radioGroupVoice.findViewById<RadioButton>(checkedId)

        if (rb.text.toString().equals("male", true)) {

            voiceGender = Constants.voiceMale

            PreferenceUtils.putString(
                requireActivity(),
                Constants.voiceKey,
                Constants.voiceMale
            )

            // For male, every engine gets the fixed network voice for the current language, so the
            // change is heard without restarting the engines.
            if (language.equals("hindi", true)) {

                tts.voice = Voice(
                    "hi-in-x-hie-network",
                    Locale.forLanguageTag("hi"),
                    1,
                    1,
                    false,
                    null
                )

                ttsMarket.voice = Voice(
                    "hi-in-x-hie-network",
                    Locale.forLanguageTag("hi"),
                    1,
                    1,
                    false,
                    null
                )

                ttsSession.voice = Voice(
                    "hi-in-x-hie-network",
                    Locale.forLanguageTag("hi"),
                    1,
                    1,
                    false,
                    null
                )

            } else {

                tts.voice = Voice(
                    "en-in-x-ene-network",
                    Locale.US,
                    1,
                    1,
                    false,
                    null
                )

                ttsMarket.voice = Voice(
                    "en-in-x-ene-network",
                    Locale.US,
                    1,
                    1,
                    false,
                    null
                )

                ttsSession.voice = Voice(
                    "en-in-x-ene-network",
                    Locale.US,
                    1,
                    1,
                    false,
                    null
                )
            }

        } else {

            // For female, only the language is set again. The engine then picks its own voice for
            // that locale, not a named one.
            voiceGender = Constants.voiceFemale

            PreferenceUtils.putString(
                requireActivity(),
                Constants.voiceKey,
                Constants.voiceFemale
            )

            if (language.equals("hindi", true)) {

                tts.language = Locale.forLanguageTag("hi")
                ttsMarket.language = Locale.forLanguageTag("hi")
                ttsSession.language = Locale.forLanguageTag("hi")

            } else {

                tts.language = Locale.US
                ttsMarket.language = Locale.US
                ttsSession.language = Locale.US
            }
        }
    }

    /**
     * Handles a language radio change the same way: "hindi" in the button text selects Hindi and
     * anything else English. The choice is saved before the engines are switched.
     */
    private fun onLanguageChanged(
        binding: LiveLineBinding,
        group: RadioGroup?,
        checkedId: Int
    ) {

        val rb = binding.radioGroup.findViewById<RadioButton>(checkedId)

        if (rb.text.toString().equals("hindi", true)) {

            language = Constants.languageHindi

            PreferenceUtils.putString(
                requireActivity(),
                Constants.languageKey,
                Constants.languageHindi
            )

            // A non-male setting only changes each engine's locale. A male setting swaps in the
            // fixed voice for the new language, which also carries its locale.
            if (!voiceGender.equals(Constants.voiceMale, true)) {

                tts.language = Locale.forLanguageTag("hi")
                ttsMarket.language = Locale.forLanguageTag("hi")
                ttsSession.language = Locale.forLanguageTag("hi")

            } else {

                tts.voice = Voice(
                    "hi-in-x-hie-network",
                    Locale.forLanguageTag("hi"),
                    1,
                    1,
                    false,
                    null
                )

                ttsMarket.voice = Voice(
                    "hi-in-x-hie-network",
                    Locale.forLanguageTag("hi"),
                    1,
                    1,
                    false,
                    null
                )

                ttsSession.voice = Voice(
                    "hi-in-x-hie-network",
                    Locale.forLanguageTag("hi"),
                    1,
                    1,
                    false,
                    null
                )
            }

        } else {

            // The English path mirrors the Hindi one, with Locale.US and the English network
            // voice.
            language = Constants.languageEnglish

            PreferenceUtils.putString(
                requireActivity(),
                Constants.languageKey,
                Constants.languageEnglish
            )

            if (!voiceGender.equals(Constants.voiceMale, true)) {

                tts.language = Locale.US
                ttsMarket.language = Locale.US
                ttsSession.language = Locale.US

            } else {

                tts.voice = Voice(
                    "en-in-x-ene-network",
                    Locale.US,
                    1,
                    1,
                    false,
                    null
                )

                ttsMarket.voice = Voice(
                    "en-in-x-ene-network",
                    Locale.US,
                    1,
                    1,
                    false,
                    null
                )

                ttsSession.voice = Voice(
                    "en-in-x-ene-network",
                    Locale.US,
                    1,
                    1,
                    false,
                    null
                )
            }
        }
    }

    private fun loadLanguagePrefs() {

        // With nothing stored, the defaults are English and male voice. The !! relies on
        // PreferenceUtils returning the default and not null.
        language = PreferenceUtils.getString(
            requireActivity(),
            Constants.languageKey,
            Constants.languageEnglish
        )!!

        voiceGender = PreferenceUtils.getString(
            requireActivity(),
            Constants.voiceKey,
            Constants.voiceMale
        )!!
    }

    fun bindLiveToggle() {

        // The switch is checked before its listener is attached, so restoring the saved state does
        // not trigger onLiveMuteChanged or write the preference again.
        isMuted = PreferenceUtils.getBoolean(
            requireActivity(),
            "is_mute"
        )

        binding!!.muteSwitch.isChecked = isMuted

        binding!!.muteSwitch.setOnCheckedChangeListener { switchView, isChecked ->
            onLiveMuteChanged(switchView, isChecked)
        }
    }

    /**
     * Restores the market switch in the same order: read the preference, check the switch, then
     * attach the listener.
     */
    fun bindMarketToggle() {

        isMuteMarket = PreferenceUtils.getBoolean(
            requireActivity(),
            "is_mute_market"
        )

        binding!!.marketMuteSwitch.isChecked = isMuteMarket

        binding!!.marketMuteSwitch.setOnCheckedChangeListener { switchView, isChecked ->
            onMarketMuteChanged(switchView, isChecked)
        }
    }

    /**
     * Restores the session switch in the same order as the live and market switches.
     */
    fun bindSessionToggle() {

        isMuteSession = PreferenceUtils.getBoolean(
            requireActivity(),
            "is_mute_session"
        )

        binding!!.sessionMuteSwitch.isChecked = isMuteSession

        binding!!.sessionMuteSwitch.setOnCheckedChangeListener { switchView, isChecked ->
            onSessionMuteChanged(switchView, isChecked)
        }
    }

    /**
     * The radio buttons are checked before the group listeners are attached. Restoring the saved
     * choice therefore does not call onVoiceChanged or onLanguageChanged, which would touch
     * engines that onStart has not created yet.
     */
    fun setupRadioGroups() {

        val binding = binding ?: return

        if (language.equals(Constants.languageHindi, true)) {
            binding.radioHindi.isChecked = true
        } else {
            binding.radioEnglish.isChecked = true
        }

        if (voiceGender.equals(Constants.voiceMale, true)) {
            binding.radioMale.isChecked = true
        } else {
            binding.radioFemale.isChecked = true
        }

        binding.radioGroupVoice.setOnCheckedChangeListener { group, checkedId ->
            onVoiceChanged(binding, group, checkedId)
        }

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onLanguageChanged(binding, group, checkedId)
        }
    }


    /**
     * Runs once from onViewCreated, binding the parts of the screen that depend on the match and
     * the saved preferences, not on live messages.
     */
    private fun updateAllData() {
        bindTeamLogos()
        setupRadioGroups()
        bindLiveToggle()
        bindSessionToggle()
        bindMarketToggle()
    }

    private fun subscribeScore() {
        // Subscribes to the stats topic for the whole fragment lifetime. Each message must carry a
        // score object, or the !! throws inside the callback.
        CricketApplication.mqttClient.subscribe(
            statsKey,
            { it.printStackTrace() }
        ) { message, _ ->
            val model = CricketApplication.jsonParser
                .decodeFromString(LiveMessage.serializer(), message)

            updateScore(model.data().score()!!)
        }
    }

    private fun subscribeStatus() {
        // The summary arrives on the sessionKey topic, and each message is passed to
        // updateMatchStatus.
        CricketApplication.mqttClient.subscribe(
            sessionKey,
            { it.printStackTrace() }
        ) { message, _ ->
            val model = CricketApplication.jsonParser
                .decodeFromString(LiveMessage.serializer(), message)

            updateMatchStatus(model.data().summary()!!)
        }
    }

    private fun subscribeSessions() {
        // The innings topic carries the session lists. Unlike the snapshot path, both lists must
        // be present. runCatching discards the error without logging, and the last shown lists
        // stay in place.
        CricketApplication.mqttClient.subscribe(
            inningsKey,
            { it.printStackTrace() }
        ) { message, _ ->
            val model = CricketApplication.jsonParser
                .decodeFromString(LiveMessage.serializer(), message)

            runCatching {
                ballsList = model.data().sessions()?.sessionList1()!!
                sessionBallsList = model.data().sessions()!!.sessionList2()!!

                updateSessionLists()
            }
        }
    }

    /**
     * The ad button and the ad image open the same link.
     */
    private fun bindLinkClicks(url: String) {
        binding!!.adButton.setOnClickListener { openLink(url) }
        binding!!.adImage.setOnClickListener { openLink(url) }
    }

    private fun openLink(url: String) {

        // Opens the URL with whatever activity handles ACTION_VIEW for it, usually a browser or
        // the app registered for that URL.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun loadNativeAds() {

        val topic =
            "${topicPrefix}/ads_Native"

        // The ad topic is listed in activeTopics for as long as its one reply is pending, and
        // removed again in the callback.
        activeTopics.add(topic)

        // This listener takes the parsed JSON argument, not the raw string, and decodes only its
        // "data" object into AdModel.
        CricketApplication.mqttClient.subscribe(
            topic,
            { it.printStackTrace() }
        ) { _, messageJson ->

            val data = CricketApplication.jsonParser.decodeFromString(
                AdModel.serializer(),
                messageJson.getJSONObject("data").toString()
            )

            // The ad is shown only when platform is "Android", type is "native" (both ignoring
            // case) and status starts with "1". Any other reply hides the ad layout. A null status
            // throws at the !!.
            if (data.platform().equals("Android", true) &&
                data.adType().equals("native", true) &&
                data.status()!!.startsWith("1")
            ) {

                binding!!.contactLayout.visibility = View.VISIBLE

                binding!!.contactText.apply {

                    visibility = View.VISIBLE

                    // The contact text is underlined to look like a link. It shows the ad link
                    // without its fixed URL prefix, but a tap opens the full link.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = data.link()!!
                        .removePrefix("https://wa.me/")

                    setOnClickListener {
                        openLink(data.link()!!)
                    }
                }

                binding?.adLayout?.visibility = View.VISIBLE
                bindLinkClicks(data.link()!!)

                binding?.adTitle?.text = data.title()
                binding?.adButton?.text = data.buttonText()
                binding?.adDescription?.text = data.description()

                // The ad image goes through the application's shared image loader, and the image
                // view is hidden if loading fails, so no broken image is left.
                binding?.adImage?.load(data.imageUrl(), CricketApplication.imageLoader()) {
                    crossfade(true)
                    listener(object : ImageRequest.Listener {
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            binding?.adImage?.visibility = View.GONE
                        }
                    })
                }

            } else {
                binding!!.adLayout.visibility = View.GONE
            }

            // Whatever the outcome, the subscription ends after the first reply, so an ad is
            // configured only once per loadData call.
            CricketApplication.mqttClient.unsubscribe(topic)
            activeTopics.remove(topic)
        }

        CricketApplication.mqttClient.publishNewConnection(
            JSONObject().apply {
                // The request carries the reply topic and fixed identifiers for the ad slot,
                // device and ad type.
                put("topic", topic)
                put("data", "ads_Native")
                put("key", "cricket_liveline")
                put("device", "Android")
                put("type", "Native")
            }.toString()
        )
    }

    private fun updateScore(item: LiveLineData) {

        // The method returns quietly if the view has gone.
        val binding = binding ?: return

        // Binding the whole LiveLineData first lets the layout's data-binding expressions fill the
        // plain score fields. The code below handles only values that need logic.
        binding.setLiveLineData(item)

        // These names are also used by updateBatIcon when the next summary arrives.
        battingTeam = item.battingTeam()
        bowlingTeam = item.bowlingTeam()

        // ── Commentary speech — only when the text changed ──
        val previousText = binding.commentaryText.text.toString()
        if (!previousText.equals(item.commentary(), ignoreCase = true) && !isSpeaking) {
            speakBallEvent(item.commentary())
        }

        // ── Ball outcome views ────────────────────────────────────────────────
        val ball1 = requireView().findViewById<TextView>(R.id.ball_1)
        // The six ball views show the most recent balls in the order of lastBalls.
        val ball2 = requireView().findViewById<TextView>(R.id.ball_2)
        val ball3 = requireView().findViewById<TextView>(R.id.ball_3)
        val ball4 = requireView().findViewById<TextView>(R.id.ball_4)
        val ball5 = requireView().findViewById<TextView>(R.id.ball_5)
        val ball6 = requireView().findViewById<TextView>(R.id.ball_6)

        updateBallViews(ball1, ball2, ball3, ball4, ball5, ball6, item.lastBalls())

        // ── Batsman highlight ─────────────────────────────────────────────────
        val activeBatsman = item.striker()
        // A striker value of "strick_1", ignoring case, puts the bat icon on batsman 1 and clears
        // it from batsman 2. Any other value does the reverse. Both names are reset to the regular
        // font each time.
        if ("strick_1".equals(activeBatsman, ignoreCase = true)) {
            binding.batsman2Name.typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.robotoregular)
            binding.batsman2Name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            binding.batsman1Name.typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.robotoregular)
            binding.batsman1Name.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                requireActivity().getDrawable(R.drawable.small_bat), null
            )
        } else {
            binding.batsman1Name.typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.robotoregular)
            binding.batsman1Name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            binding.batsman2Name.typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.robotoregular)
            binding.batsman2Name.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                requireActivity().getDrawable(R.drawable.small_bat), null
            )
        }

        // ── Balls bowled ──────────────────────────────────────────────────────
        val oversText = item.overs()
        // For "12.3" in a normal match, parseOvers gives 75 balls. For "45" in a 100b match,
        // toFloat().toInt() gives 45, and a non-numeric value throws here.
        oversBowled = if (!matchData.matchType.equals("100b", ignoreCase = true)) {
            parseOvers(oversText.trim())
        } else {
            oversText.trim().toFloat().toInt()
        }

        // Balls left depends on both oversBowled and the session overs, so it is recalculated
        // whenever either one changes.
        updateBallsLeft()

        // ── Score & run rate ──────────────────────────────────────────────────
        currentScore = item.score().toInt()
        // score() must parse as an integer, or toInt throws and the rest of this update is
        // skipped.
        updateTargetRemaining()

        // Example: 45 runs off 30 balls gives 45 / 30 × 6 = 9.00 per over. In a 100b match the
        // same figures give 1.50 runs per ball.
        val runRate = if (!matchData.matchType.equals("100b", ignoreCase = true)) {
            (item.score().toFloat() / oversBowled).times(6)
        } else {
            item.score().toFloat() / oversBowled
        }

        // With no balls bowled, 0 / 0 is NaN and runs from extras give Infinity. Those cases show
        // 0.00 instead.
        if (runRate.isFinite()) {
            binding.crrText.text = "CRR: " + String.format("%.2f", runRate)
        } else {
            binding.crrText.text = "CRR: 0.00"
        }

        // An empty target means no chase yet, and result and required-rate texts are left
        // unchanged.
        if (item.target().isNotEmpty()) {
            val target = item.target().toInt()
            val totalRuns = item.score().toInt()

            // ── Limited-overs win/loss logic ──────────────────────────────────
            if (target > 0) {
                // Example: target 150, score 120, totalBalls 120, 90 balls bowled gives runsLeft
                // 30 and ballsLeft 30.
                val runsLeft = target - totalRuns
                val ballsLeft = item.totalBalls().toInt() - oversBowled

                if (target > totalRuns) {
                    // The chase is still live only while balls remain and the wickets text is not
                    // exactly "10".
                    if (ballsLeft > 0 && item.wickets() != "10") {
                        binding.resultText.text = "$runsLeft Needed In $ballsLeft Balls"

                        // Continuing the example: 30 runs off 30 balls gives 30 / 30 × 6 = 6.00
                        // per over. A 100b match shows 1.00 per ball.
                        val rr = if (!matchData.matchType.equals("100b", ignoreCase = true)) {
                            (runsLeft.toFloat() / ballsLeft).times(6)
                        } else {
                            runsLeft.toFloat() / ballsLeft
                        }

                        val rrStr = String.format("%.2f", rr)
                        binding.rrText.text = if (!rrStr.equals("NaN", ignoreCase = true)) {
                            "RR: " + String.format("%.2f", rr)
                        } else {
                            "RR: 0.00"
                        }
                    } else {
                        // Once balls or wickets run out short of the target, one run short counts
                        // as a draw, for example 149 against a target of 150. This holds only when
                        // matchOvers is not "0.0"; otherwise the bowling team is shown as the
                        // winner.
                        binding.resultText.text = item.bowlingTeam() + " win"
                        if ((target - 1) == totalRuns && !item.matchOvers().equals("0.0", ignoreCase = true)) {
                            binding.resultText.text = "Draw"
                        } else {
                            binding.resultText.text = item.bowlingTeam() + " win"
                        }
                        binding.rrText.text = "RR: 0.00"
                    }
                } else if (target == totalRuns) {
                    // Reaching or passing the target shows the batting team as the winner, and the
                    // required rate is reset to 0.00.
                    binding.resultText.text = "${item.battingTeam()} win"
                    binding.rrText.text = "RR: 0.00"
                } else {
                    binding.resultText.text = "${item.battingTeam()} win"
                    binding.rrText.text = "RR: 0.00"
                }

                // ── Test scoring ──────────────────────────────────────────────────
            } else if (matchData.matchType.startsWith("test")) {
                // This branch runs only when the target is 0 or less and the match type starts
                // with "test". Every innings value must parse as an integer.
                val firstInningRuns = item.firstInningsRuns().toInt()
                val secondInningRuns = item.score().toInt()
                val opponentFirstRuns = item.opponentFirstInningsRuns().toInt()
                val opponentSecondRuns = item.opponentSecondInningsRuns().toInt()

                // The batting side's total is its first innings plus the current score. The
                // opponent's total is its two innings added.
                val team1Score = secondInningRuns + firstInningRuns
                val team2Score = opponentFirstRuns + opponentSecondRuns

                // The lead or trail text is written only while firstInningsRuns is 0. Otherwise
                // resultText keeps its earlier value.
                if (firstInningRuns == 0) {
                    when {
                        team1Score > team2Score -> binding.resultText.text =
                            "${item.battingTeam()} Lead by ${team1Score - team2Score} run"

                        team1Score < team2Score -> binding.resultText.text =
                            "${item.battingTeam()} Trial by ${team2Score - team1Score} run"

                        else -> when {
                            // Equal non-zero totals fall into the trail wording with a difference
                            // of 0, and two zero totals clear the text.
                            team1Score == 0 && team2Score == 0 -> binding.resultText.text = ""
                            team1Score == team2Score -> binding.resultText.text =
                                "${item.battingTeam()} Trial by ${team2Score - team1Score} run"
                        }
                    }
                }
            }
        }
    }

    private fun updateMatchStatus(item: MatchSummary) {
        // Only the exact string "true" hides the rates. Any other value shows them, even though
        // limited-overs session speech below needs exactly "false".
        val isMatchClosed = item.suspended() == "true"
        if (isMatchClosed) {
            binding?.ratesLayout?.visibility = View.GONE
        } else {
            binding?.ratesLayout?.visibility = View.VISIBLE
        }
        // The rates layout is updated through safe calls before this return, so it is hidden or
        // shown even when the method then stops for a missing binding.
        val binding = binding ?: return

        if (matchData.matchType.equals("test", ignoreCase = true)) {

            // Test matches show the test favourite and speak back and lay rates for team 1, team 2
            // and the draw.
            binding.favoriteTeamText.text = item.testFavorite()

            // These locals hold, in order, team 1 back and lay, team 2 back and lay, and draw back
            // and lay, as their getters show.
            val markKy = item.team1Back()
            val markKy1 = item.team1Lay()
            val markKy2 = item.team2Back()
            val markKy3 = item.team2Lay()

            val markKy4 = item.drawBack()
            val markKy5 = item.drawLay()

            // The summary is bound before the speech checks. Test speech relies only on the
            // lastSessionText caches, not on the displayed text.
            binding.setMatchSummary(item)

            // Speak the lowest rate when it changed
            if (isMuteMarket && isSpeechEnabled) {

                // Only a strict minimum among team1, team2 and draw back rates is spoken. On a
                // tie, none of the three branches fires. Rates compare as numbers, so 9 is below 45;
                // a missing rate counts as 0.
                val team1Rate = markKy.toFloatOrNull() ?: 0f
                // Example: team 1 "1.5", team 2 "3", draw "4" make team 1 the strict minimum, so
                // "1.5 | <team 1 lay>" is spoken if that pair differs from lastSessionText1 and
                // lastSessionText2.
                val team2Rate = markKy2.toFloatOrNull() ?: 0f
                val drawRate = markKy4.toFloatOrNull() ?: 0f
                if (team1Rate < team2Rate && team1Rate < drawRate) {

                    // The cache is updated before speaking, so the same pair is not spoken twice
                    // even if the engine drops the utterance.
                    if (!lastSessionText1.equals(markKy, true) ||
                        !lastSessionText2.equals(markKy1, true)
                    ) {

                        val textToSpeak = "$markKy | $markKy1"

                        lastSessionText1 = markKy
                        lastSessionText2 = markKy1

                        ttsMarket.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "")
                    }
                }

                // Team 2 uses its own cache pair, so a change in the lowest rate from team 1 to
                // team 2 is always announced.
                if (team2Rate < team1Rate && team2Rate < drawRate) {

                    if (!lastSessionText3.equals(markKy2, true) ||
                        !lastSessionText4.equals(markKy3, true)
                    ) {

                        val textToSpeak = "$markKy2 | $markKy3"

                        lastSessionText3 = markKy2
                        lastSessionText4 = markKy3

                        ttsMarket.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "")
                    }
                }


                // The draw pair is handled like the team pairs, using caches 5 and 6.
                if (drawRate < team1Rate && drawRate < team2Rate) {


                    if (!lastSessionText5.equals(markKy4, true) ||
                        !lastSessionText6.equals(markKy5, true)
                    ) {
                        lastSessionText5 = markKy4
                        lastSessionText6 = markKy5
                        val textToSpeak = "$markKy4 | $markKy5"

                        ttsMarket.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "")
                    }
                }
            }

        } else {

            // The old displayed texts are read before setMatchSummary is called, so they can be
            // compared with the new values and announce only changes.
            prevSessionNo = binding.sessionRate1.text.toString()
            prevSessionYes = binding.sessionRate2.text.toString()
            prevMarketBack = binding.odiRate1.text.toString()
            prevMarketLay = binding.odiRate2.text.toString()

            val sessionNo = item.sessionNo()
            val sessionYes = item.sessionYes()
            val marketBack = item.marketBack()
            val marketLay = item.marketLay()

            binding.setMatchSummary(item)

            binding.favoriteTeamText.text = item.favoriteTeam()

            // TeamNameMapper must return a name for every favourite team sent, or the !! throws
            // and the rest of this update is skipped.
            favoriteTeamName = TeamNameMapper.nameFor(item.favoriteTeam())!!

            // The bat icon is refreshed here because the favourite can change with each summary,
            // while the team names come from the last score update.
            updateBatIcon()

            // Session rates are spoken only when the summary says exactly "false" for suspended
            // and either rate changed.
            if (item.suspended() == "false") {
                if (!prevSessionNo.equals(sessionNo, true) ||
                    !prevSessionYes.equals(sessionYes, true)
                ) {

                    if (isMuteSession && isSpeechEnabled) {

                        val sessionRates = "$sessionNo | $sessionYes"

                        // A session utterance already playing is not cut off. The new rates are
                        // skipped, not queued, so a fast change may go unannounced.
                        if (!ttsSession.isSpeaking) {
                            ttsSession.speak(sessionRates, TextToSpeech.QUEUE_FLUSH, null, "")
                        }


                    }
                }
            }
            // Market speech does not check the suspended flag. Any change in back or lay, with
            // market speech on and no ball speech playing, flushes the market engine and speaks
            // "back | lay".
            if (!prevMarketBack.equals(marketBack, true) ||
                !prevMarketLay.equals(marketLay, true)
            ) {

                if (isMuteMarket && isSpeechEnabled) {

                    val marketRates = "$marketBack | $marketLay"

                    ttsMarket.speak(marketRates, TextToSpeech.QUEUE_FLUSH, null, "")

                }
            }
        }

        // An empty sessionOvers keeps the previous overs, so balls left still uses the last known
        // session length.
        if (item.sessionOvers().isNotEmpty()) overs = item.sessionOvers().toFloat()

        updateBallsLeft()
        // sessionYes must parse as an integer, or toInt throws after the views above were already
        // updated.
        targetScore = item.sessionYes().toInt()
        updateTargetRemaining()
    }

    private fun updateBatIcon() {
        val binding = binding ?: return
        // The bat icon is shown when the mapped favourite name matches either team name from the
        // latest score update.
        if (favoriteTeamName == battingTeam || favoriteTeamName == bowlingTeam) {
            binding.favoriteTeamText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                requireActivity().getDrawable(R.drawable.small_bat), null
            )
        } else {
            binding.favoriteTeamText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun updateSessionLists() {

        // The method returns quietly if the view is gone. Both lists are fields, so an update from
        // any source shows the latest lists.
        val binding = binding ?: return

        // An empty list hides its layout. A non-empty list shows it and either creates the adapter
        // once or passes the new list to update.
        if (ballsList.size > 0) {

            binding.sessionLayout1.visibility = View.VISIBLE

            if (binding.sessionRecycler1.adapter == null) {

                binding.sessionRecycler1.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                mSessionAdapter1 = SessionAdapter(requireActivity(), ballsList)

                binding.sessionRecycler1.adapter = mSessionAdapter1

            } else {
                mSessionAdapter1.update(ballsList)
            }

        } else {
            binding.sessionLayout1.visibility = View.GONE
        }

        // The second session list follows the same rules with its own layout, RecyclerView and
        // adapter.
        if (sessionBallsList.size > 0) {

            binding.sessionLayout2.visibility = View.VISIBLE

            if (binding.sessionRecycler2.adapter == null) {

                binding.sessionRecycler2.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                mSessionAdapter2 = SessionAdapter(requireActivity(), sessionBallsList)

                binding.sessionRecycler2.adapter = mSessionAdapter2

            } else {
                mSessionAdapter2.update(sessionBallsList)
            }

        } else {
            binding.sessionLayout2.visibility = View.GONE
        }
    }

    private fun updateTargetRemaining() {
        // Example: sessionYes 60 and score 52 show 8. A score at or past the session target shows
        // 0, never a negative number.
        val remaining = targetScore - currentScore
        if (remaining > 0) {
            binding!!.runsLeftText.text = remaining.toString()
        } else {
            binding!!.runsLeftText.text = "0"
        }
    }

    private fun updateBallsLeft() {

        // In a normal match the session overs are turned into balls, for example 20 overs gives
        // 120. A 100b match already counts balls.
        val actualOvers = if (!matchData.matchType.equals("100b", ignoreCase = true)) {
            overs * 6
        } else {
            overs
        }

        // Continuing the example: 120 minus 45 balls bowled leaves 75.0.
        val balls = actualOvers - oversBowled

        if (balls > 0) {
            val ballsLeft = balls.toString()
            // The float's text is cut at its decimal point to show a whole number, so 75.0 is
            // shown as "75".
            val dotIndex = ballsLeft.indexOf(".")
            val value = ballsLeft.subSequence(0, dotIndex).toString()
            binding!!.ballsLeftText.text = value
        } else {
            binding!!.ballsLeftText.text = "0"
        }
    }

    // Converts an "overs.balls" value into a ball count
    private fun parseOvers(value: String): Int {
        // Example: "12.3" becomes 12 overs and 0.3 × 10 ≈ 3 balls, so 12 × 6 + 3 = 75. Rounding
        // absorbs float error such as 0.3000002. Unparseable text counts as 0 balls.
        return try {
            val oversAndBalls = value.toFloat()
            val over = oversAndBalls.toInt()
            over * 6 + Math.round((oversAndBalls - over) * 10)
        } catch (_: Exception) {
            0
        }
    }

    fun updateBallViews(
        ball_1: TextView,
        ball_2: TextView,
        ball_3: TextView,
        ball_4: TextView,
        ball_5: TextView,
        ball_6: TextView,
        balls_array: ArrayList<String>
    ) {
        // Each view is filled from the entry at the same index. Entries past six are ignored, and
        // views with no entry keep their previous text and style.
        val views = listOf(ball_1, ball_2, ball_3, ball_4, ball_5, ball_6)

        for (i in views.indices) {
            if (balls_array.size > i) {
                val ballText = balls_array[i]
                styleBallView(views[i], ballText)
            }
        }
    }

    /**
     * Sets the text, a shared background and a colour chosen from the ball code.
     */
    fun styleBallView(l6bView: TextView, lb6Text: String) {

        l6bView.text = lb6Text

        val colorRes: Int

        when {
            // Trimmed "4" or "6" is green. This check runs first, so a boundary never reaches the
            // red checks.
            lb6Text.trim().equals("4", true) ||
                    lb6Text.trim().equals("6", true) -> {

                colorRes = R.color.green
                l6bView.background =
                    requireActivity().getDrawable(R.drawable.white_cri)
            }

            // A trimmed "w" and codes starting with w1, wd, LB, B, NB or WK1 (ignoring case and
            // without trimming) are red. "wd1", "LB2" and "b1" are red, while "1" or "0" fall
            // through to black.
            lb6Text.trim().equals("w", true) ||
                    lb6Text.startsWith("w1", true) ||
                    lb6Text.startsWith("wd", true) ||
                    lb6Text.startsWith("LB", true) ||
                    lb6Text.startsWith("B", true) ||
                    lb6Text.startsWith("NB", true) ||
                    lb6Text.startsWith("WK1", true) -> {

                colorRes = R.color.red
                l6bView.background =
                    requireActivity().getDrawable(R.drawable.white_cri)
            }

            else -> {

                colorRes = R.color.black
                l6bView.background =
                    requireActivity().getDrawable(R.drawable.white_cri)
            }
        }

        // The colour comes from the activity's resources after the branch has chosen it, so every
        // branch must set colorRes.
        l6bView.setTextColor(
            requireActivity().resources.getColor(colorRes)
        )
    }

    /**
     * The three engines are released only here, when the fragment is destroyed. onStart releases
     * the earlier set before creating new ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts.shutdown()
        ttsMarket.shutdown()
        ttsSession.shutdown()
    }
}
