/*
 * Robolectric tests of LiveLineFragment hosted alone in a plain AppCompatActivity, built from a
 * match of a chosen type. Messages are decoded into LiveMessage and handed to the fragment's
 * private score and summary handlers by reflection. The tests then read the bound views, and the
 * three TextToSpeech engines through Robolectric shadows. They cover rate and target arithmetic
 * for T20 and 100-ball matches, the colours of recent balls, suspension, mute and voice settings
 * kept across a recreate, engine release on restart, and an ad fetched from a local feed.
 */
package app.liveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.live.binding.LiveLineBinding;
import com.test.live.R;
import com.test.live.applicationclass.CricketApplication;

import feed.FeedServer;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import model.LiveLineData;
import model.LiveMatchModel;
import model.MatchSummary;
import models.BallItem;
import models.LiveMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The live line page in a plain activity, fed LiveMessage JSON through its own handlers. */
@RunWith(RobolectricTestRunner.class)
public class LiveLineFragmentTest {

    /**
     * The "match_data" extra is decoded from JSON, so only matchId, matchType and the two team
     * codes are set. AppTheme is applied before setup() so the AppCompat views can inflate.
     * commitNow attaches the fragment under the tag "live" before returning, so a test can use its
     * binding at once.
     */
    private static ActivityController<AppCompatActivity> open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class);
        intent.putExtra("match_data", CricketApplication.Companion.getJsonParser().decodeFromString(
                LiveMatchModel.Companion.serializer(),
                "{\"matchId\":\"101\",\"matchType\":\"" + type + "\",\"team1Code\":\"IND\",\"team2Code\":\"AUS\"}"));
        ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LiveLineFragment(), "live").commitNow();
        return controller;
    }

    private static LiveLineFragment fragment(ActivityController<AppCompatActivity> controller) {
        return (LiveLineFragment) controller.get().getSupportFragmentManager().findFragmentByTag("live");
    }

    /** Hands a feed message to the page as its MQTT handlers do: score first, then the market. */
    private static void feed(LiveLineFragment page, String data) throws Exception {
        // The part string is wrapped as {"data": ...}. Any part left out decodes to null and its
        // handler is skipped; a sessions part is not handed on at all.
        LiveMessage.Data message = CricketApplication.Companion.getJsonParser().decodeFromString(
                LiveMessage.Companion.serializer(), "{\"data\":" + data + "}").data();
        if (message.score() != null) {
            Method score = LiveLineFragment.class.getDeclaredMethod("updateScore", LiveLineData.class);
            score.setAccessible(true);
            score.invoke(page, message.score());
        }
        if (message.summary() != null) {
            Method summary = LiveLineFragment.class.getDeclaredMethod("updateMatchStatus", MatchSummary.class);
            summary.setAccessible(true);
            summary.invoke(page, message.summary());
        }
        // Idles the main looper so any work the handlers post has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the texts in the order crr, result, rr, balls left, runs left, so one list
     * comparison checks all five.
     */
    private static String[] texts(LiveLineBinding b) {
        return new String[] {b.crrText.getText().toString(), b.resultText.getText().toString(),
                b.rrText.getText().toString(), b.ballsLeftText.getText().toString(),
                b.runsLeftText.getText().toString()};
    }

    @Test
    public void snapshotFillsTheScoreAndRatesForT20AndHundredBall() throws Exception {
        ActivityController<AppCompatActivity> t20 = open("T20");
        LiveLineFragment page = fragment(t20);
        // At 16.3 overs, 99 balls have been bowled. That gives CRR 145 / 99 * 6 = 8.79, 181 - 145
        // = 36 needed in 120 - 99 = 21 balls, and RR 36 / 21 * 6 = 10.29. The fifth value, 22,
        // equals sessionYes 167 minus the score 145.
        feed(page, "{\"score\":{\"battingTeam\":\"India\",\"bowlingTeam\":\"Australia\","
                + "\"commentary\":\"4-FOUR-4\",\"striker\":\"strick_1\",\"overs\":\"16.3\",\"score\":\"145\","
                + "\"wickets\":\"3\",\"target\":\"181\",\"totalBalls\":\"120\","
                + "\"recentBalls\":[\"1\",\"4\",\"W\",\"0\",\"wd\",\"6\"],\"batsman1Name\":\"Kohli\"},"
                + "\"summary\":{\"favoriteTeam\":\"IND\",\"marketBack\":\"45\",\"marketLay\":\"47\","
                + "\"sessionNo\":\"165\",\"sessionYes\":\"167\",\"sessionOvers\":\"20\",\"suspended\":\"false\"}}");
        LiveLineBinding b = page.getBinding();
        assertEquals(Arrays.asList("CRR: 8.79", "36 Needed In 21 Balls", "RR: 10.29", "21", "22"),
                Arrays.asList(texts(b)));
        // The striker field marks batsman1, which gets an end-side drawable; batsman2 gets none.
        assertEquals("Kohli", b.batsman1Name.getText().toString());
        assertNotNull(b.batsman1Name.getCompoundDrawables()[2]);
        assertNull(b.batsman2Name.getCompoundDrawables()[2]);
        int green = ContextCompat.getColor(page.requireContext(), R.color.green);
        int red = ContextCompat.getColor(page.requireContext(), R.color.red);
        // Among the recent balls, the 4 and the 6 are expected in green and the W and the wd in
        // red.
        assertEquals(Arrays.asList(green, red, red, green), Arrays.asList(b.ball2.getCurrentTextColor(),
                b.ball3.getCurrentTextColor(), b.ball5.getCurrentTextColor(), b.ball6.getCurrentTextColor()));
        assertEquals(View.VISIBLE, b.lottieAnimView.getVisibility());
        // English by default: the feed's own text is spoken; the new market rate is spoken too.
        assertEquals("4-FOUR-4", shadowOf(page.tts).getLastSpokenText());
        assertEquals("45 | 47", shadowOf(page.ttsMarket).getLastSpokenText());
        // sessionRate1 shows the sessionNo value.
        assertEquals("165", b.sessionRate1.getText().toString());

        // One session item is set directly and the private list refresh is invoked. With only one
        // list filled, the first session layout shows and the second is hidden.
        page.setBallsList(new ArrayList<>(Arrays.asList(new BallItem("6", "52", "55"))));
        Method lists = LiveLineFragment.class.getDeclaredMethod("updateSessionLists");
        lists.setAccessible(true);
        lists.invoke(page);
        assertEquals(View.VISIBLE, b.sessionLayout1.getVisibility());
        assertEquals(View.GONE, b.sessionLayout2.getVisibility());

        // A summary with suspended set to "true" hides the rate panel.
        feed(page, "{\"summary\":{\"favoriteTeam\":\"IND\",\"sessionYes\":\"167\",\"suspended\":\"true\"}}");
        assertEquals(View.GONE, b.ratesLayout.getVisibility());

        LiveLineFragment hundred = fragment(open("100b"));
        // In a 100b match, overs holds balls: 75 of 100 are bowled, so CRR is per ball, 150 / 75 =
        // 2.00. Then 171 - 150 = 21 are needed in 25 balls, RR is 21 / 25 = 0.84, and sessionYes
        // 160 - 150 = 10.
        feed(hundred, "{\"score\":{\"battingTeam\":\"India\",\"commentary\":\"1 RUN\",\"overs\":\"75\","
                + "\"score\":\"150\",\"wickets\":\"2\",\"target\":\"171\",\"totalBalls\":\"100\"},"
                + "\"summary\":{\"sessionYes\":\"160\",\"sessionOvers\":\"100\",\"suspended\":\"false\"}}");
        assertEquals(Arrays.asList("CRR: 2.00", "21 Needed In 25 Balls", "RR: 0.84", "25", "10"),
                Arrays.asList(texts(hundred.getBinding())));
    }

    @Test
    public void muteSwitchesLanguageAndVoiceAreKeptAcrossARestart() throws Exception {
        ActivityController<AppCompatActivity> controller = open("T20");
        LiveLineBinding b = fragment(controller).getBinding();
        // The changed switches and radio buttons are expected to be saved, so recreate() must
        // restore each of them; the main mute switch is left checked.
        b.marketMuteSwitch.setChecked(false);
        b.sessionMuteSwitch.setChecked(false);
        b.radioHindi.setChecked(true);
        b.radioFemale.setChecked(true);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LiveLineFragment page = fragment(controller);
        b = page.getBinding();
        assertEquals(Arrays.asList(true, false, false, true, true), Arrays.asList(b.muteSwitch.isChecked(),
                b.marketMuteSwitch.isChecked(), b.sessionMuteSwitch.isChecked(), b.radioHindi.isChecked(),
                b.radioFemale.isChecked()));
        // With Hindi chosen, the commentary is expected to be spoken as Hindi text, while the
        // muted market and session engines speak nothing.
        feed(page, "{\"score\":{\"commentary\":\"6-SIX-6\",\"overs\":\"1.1\",\"score\":\"10\",\"target\":\"\"},"
                + "\"summary\":{\"marketBack\":\"45\",\"marketLay\":\"47\",\"sessionNo\":\"50\","
                + "\"sessionYes\":\"52\",\"suspended\":\"false\"}}");
        assertEquals("छका आया छका", shadowOf(page.tts).getLastSpokenText());
        assertTrue(shadowOf(page.ttsMarket).getSpokenTextList().isEmpty());
        assertTrue(shadowOf(page.ttsSession).getSpokenTextList().isEmpty());
    }

    @Test
    public void chaseEndingShortNamesTheWinnerAndTheLowestTestRateIsSpoken() throws Exception {
        LiveLineFragment page = fragment(open("T20"));
        // All ten wickets fall at 150, short of the 181 target, so the bowling side is named the
        // winner.
        feed(page, "{\"score\":{\"battingTeam\":\"India\",\"bowlingTeam\":\"Australia\",\"overs\":\"18.2\","
                + "\"score\":\"150\",\"wickets\":\"10\",\"target\":\"181\",\"totalBalls\":\"120\"}}");
        assertEquals("Australia win", page.getBinding().resultText.getText().toString());

        LiveLineFragment test = fragment(open("test"));
        // A test match has three markets; the lowest back rate, 9 out of 9, 45 and 60, is expected
        // to be spoken with its lay.
        feed(test, "{\"summary\":{\"team1Back\":\"9\",\"team1Lay\":\"10\",\"team2Back\":\"45\",\"team2Lay\":\"47\","
                + "\"drawBack\":\"60\",\"drawLay\":\"62\",\"sessionYes\":\"300\",\"suspended\":\"false\"}}");
        assertEquals("9 | 10", shadowOf(test.ttsMarket).getLastSpokenText());
    }

    @Test
    public void engineUsesTheMaleVoiceAndARestartReleasesTheOldEngines() {
        ActivityController<AppCompatActivity> controller = open("T20");
        LiveLineFragment page = fragment(controller);
        // Firing a successful init makes the page choose its voice; the voice name is checked
        // exactly as given.
        shadowOf(page.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("en-in-x-ene-network", page.tts.getVoice().getName());
        TextToSpeech first = page.tts;
        // A stop and restart is expected to shut the first engine down and create a new one in its
        // place.
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(first).isShutdown());
        assertNotSame(first, page.tts);
    }

    @Test
    public void adWithAPlainWebLinkIsShown() throws Exception {
        // Starts a mosquitto broker as a daemon unless one is already running.
        new ProcessBuilder("bash", "-c", "pgrep -x mosquitto >/dev/null || mosquitto -c stubs/mosquitto.conf -d")
                .inheritIO().start().waitFor();
        Path folder = Files.createTempDirectory("feed");
        // The sample ad's link is replaced with a plain web address before the folder is served,
        // so the page is expected to show that address in contactText.
        Files.writeString(folder.resolve("ads_Native.json"), Files.readString(Paths.get("stubs/feed/ads_Native.json"))
                .replace("https://wa.me/911234567890", "https://example.com/tips"));
        new FeedServer(folder).start();
        LiveLineBinding b = fragment(open("T20")).getBinding();
        // Polls for up to 20 seconds for the fetched ad to make adLayout visible.
        long end = System.currentTimeMillis() + 20_000;
        while (b.adLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("https://example.com/tips", b.contactText.getText().toString());
        assertEquals("Live line tips on WhatsApp", b.adTitle.getText().toString());
    }
}
