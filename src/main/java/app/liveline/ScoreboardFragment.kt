/*
 * Shows a live cricket scorecard that arrives over MQTT, split into one tab per innings. The match
 * comes from the host activity's intent in onCreate, and the lazy scorecardJob subscribes to that
 * match's topic. The job starts from onViewCreated if the client is already connected, or later
 * from onConnected. Each message replaces scorecard, switches between the no-data and content
 * views, and rebuilds the tabs. Selecting a tab binds that innings' texts and four lists, and
 * updateFormatLabels sets the bowling column labels from the match type.
 */
package app.liveline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.test.live.applicationclass.CricketApplication
import com.test.live.R
import app.live.binding.ScoreboardBinding
import app.mqtt.MQTTClient
import models.Innings
import model.LiveMatchModel
import models.Scorecard
import kotlinx.coroutines.Job
import org.json.JSONObject
import adapters.BatterAdapter
import adapters.BowlerAdapter
import adapters.PartnershipAdapter
import adapters.StringAdapter

class ScoreboardFragment : BaseFragment<ScoreboardBinding>() {
    var matchData: LiveMatchModel = LiveMatchModel()
    /**
     * Null until the first message is decoded. It is written by the subscription callback and read
     * by populateTabs and the tab listener.
     */
    private var scorecard: Scorecard? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity intent has no "match_data" parcelable.
        matchData = requireActivity().intent.getParcelableExtra("match_data")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScoreboardBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab position is used directly as an index into innings, so tabs must be added in
        // innings order, as populateTabs does.
        binding?.tabLayout?.addTabSelectedListener { tab: TabLayout.Tab ->
            scorecard?.innings?.let { bindInnings(it[tab.position]) }
        }
        // The field outlives the view, so a recreated view can show an already received scorecard
        // without waiting for the next message.
        if (scorecard != null) {
            populateTabs()
        }
        // Reading the lazy property launches the coroutine once. Later start calls on the running
        // job do nothing, so the topic is subscribed at most once per fragment instance.
        if (MQTTClient.connected) {
            scorecardJob.start()
        }
        updateFormatLabels()
    }

    /**
     * Only selection is forwarded, so tapping the tab that is already selected does not rebind it.
     */
    fun TabLayout.addTabSelectedListener(action: (TabLayout.Tab) -> Unit) {
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                action(tab)
            }
        })
    }

    private val scorecardJob: Job by lazy {
        // The body waits until the fragment is at least STARTED, and it runs only once even if the
        // connection drops and comes back.
        lifecycleScope.launchWhenStarted {
            try {
                val key = matchData.matchKey
                // For the key abc this gives scorecards_live_abc. That string is sent as the topic
                // and data fields of the published JSON and is also the subscribed topic.
                val mqttTopic = "scorecards_live_${key}"
                val jsonObject = JSONObject()
                jsonObject.put(
                    "topic",
                    "scorecards_live_${key}"
                )
                jsonObject.put("key", key)
                jsonObject.put("data", "scorecards_live_${key}")
                CricketApplication.mqttClient.publishNewConnection(jsonObject.toString())
                CricketApplication.mqttClient
                .subscribe(
                    mqttTopic,
                    { it.printStackTrace() }
                ) { message, responseJson ->
                    scorecard = CricketApplication.jsonParser.decodeFromString(Scorecard.serializer(), message)
                    if (scorecard?.innings != null) {
                        binding?.noDataView?.visibility = View.GONE
                        binding?.contentLayout?.visibility = View.VISIBLE
                        if (scorecard != null) {
                            populateTabs()
                        }
                    } else {
                        binding?.noDataView?.visibility = View.VISIBLE
                        binding?.contentLayout?.visibility = View.GONE
                    }

                }
                // Reached only if publish and subscribe return without throwing.
                activeTopics.add(mqttTopic)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    override fun onConnected() {
        scorecardJob.start()
    }

    override fun onDisconnected() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateFormatLabels() {
        // The comparison is exact and case-sensitive. Any other matchType gets the O, M and ER
        // labels.
        if (matchData.matchType.equals("100b")) {
            requireView().findViewById<TextView>(R.id.tvOversLabel).text = "B"
            requireView().findViewById<TextView>(R.id.tvMaidensLabel).text = "D"
            requireView().findViewById<TextView>(R.id.tvEconomyLabel).text = "RPB"
        } else {
            requireView().findViewById<TextView>(R.id.tvOversLabel).text = "O"
            requireView().findViewById<TextView>(R.id.tvMaidensLabel).text = "M"
            requireView().findViewById<TextView>(R.id.tvEconomyLabel).text = "ER"
        }
    }

    private fun bindInnings(innings: Innings) {
        // team, totals, batters, bowlers, notes and partnerships are asserted non-null. If any is
        // missing, the tab listener throws.
        requireView().findViewById<TextView>(R.id.tvTeamName).text = innings.team!!.name
        requireView().findViewById<TextView>(R.id.tvTeamScore).text =
            innings.team.scoreFor(matchData.matchType)
        val totals = innings.totals
        // For example, totals of 12 with 1 bye, 2 leg byes, 5 wides, 3 no-balls and 1 penalty show
        // as "12 (b 1, lb 2, wd 5, nb 3, p 1)".
        requireView().findViewById<TextView>(R.id.tvExtras).text =
            "${totals!!.total} (b ${totals.byes}, lb ${totals.legByes}, wd ${totals.wides}, " +
                    "nb ${totals.noBalls}, p ${totals.penalty})"
        requireView().findViewById<TextView>(R.id.tvBoundaries)
            .text = "(4s ${totals.fours}, 6s ${totals.sixes})"
        // If summary is a list, this removes the brackets its toString adds, so [a, b] shows as a,
        // b. Brackets inside the items are removed as well.
        requireView().findViewById<TextView>(R.id.tvSummary).text =
            innings.summary.toString().replace("[", "").replace("]", "")
        // Each bind creates fresh layout managers and adapters, replacing the ones from the
        // previously shown innings.
        requireView().findViewById<RecyclerView>(R.id.rvBatters).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBatters).adapter =
            BatterAdapter(requireActivity(), innings.batters!!)
        requireView().findViewById<RecyclerView>(R.id.rvBowlers).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBowlers).adapter =
            BowlerAdapter(requireActivity(), innings.bowlers!!)
        requireView().findViewById<RecyclerView>(R.id.rvNotes).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvNotes).adapter =
            StringAdapter(requireActivity(), innings.notes!!)
        requireView().findViewById<RecyclerView>(R.id.rvPartnerships).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPartnerships).adapter =
            PartnershipAdapter(requireActivity(), innings.partnerships!!)
    }

    private fun populateTabs() {
        val scores = scorecard?.let { it.innings }
        scores?.let {
            binding?.run {
                // Clearing first stops repeated messages from piling up duplicate tabs.
                tabLayout.removeAllTabs()
                // This first tab is never added. After the loop, tab holds the last innings' tab.
                var tab: TabLayout.Tab = tabLayout.newTab()
                scores.forEachIndexed { idx, s ->
                    tab = tabLayout.newTab()
                    tab.text = scorecard?.innings?.get(idx)?.team?.shortName
                    // The first tab added to an empty layout is selected automatically, which
                    // binds innings 0.
                    tabLayout.addTab(tab)
                }
                // only a tab that was added to the layout can be selected
                if (scores.isNotEmpty()) {
                    // This then selects the last tab, so with two innings the index 1 innings ends
                    // up shown.
                    tab.select()
                }
            }


        }
    }
}
