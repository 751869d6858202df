/*
 * Robolectric tests of the home, series and point table pages and of the match list adapters, fed
 * the sample JSON under stubs/feed. Helpers decode a sample, lay a view out at phone size and
 * gather its visible texts, and fetch a ViewPager2 page's fragment once the main looper is idle.
 * Two tests start a local MQTT broker and a FeedServer over a temp folder, then poll with
 * idleUntil until the page has received the feed's data.
 */
package app.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.live.adapter.LiveMatchAdapter2
import app.live.adapter.SeriesAdapter
import app.liveline.PointTableFragment
import app.series.SeriesFragment
import feed.FeedServer
import com.test.live.R
import com.test.live.activity.LiveLineActivity
import com.test.live.activity.MainActivity
import com.test.live.applicationclass.CricketApplication
import kotlinx.serialization.KSerializer
import model.LiveMatchModel
import model.MatchesResponse
import model.PointTableResponse
import model.SeriesResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

// A broker and feed may be running on the machine, so the pages may also get the feed's answers;
// the checks hold either way (same sample files) or use lists that no request feeds.
@RunWith(RobolectricTestRunner::class)
class MatchPagesTest {
    /**
     * Decodes stubs/feed/<name>.json with the app's own parser, so a sample that no longer fits
     * the model fails the test at once.
     */
    private fun <T> feed(serializer: KSerializer<T>, name: String) =
        CricketApplication.jsonParser.decodeFromString(serializer, File("stubs/feed/$name.json").readText())

    /**
     * Collects, in tree order, the text of each visible TextView under root; any subtree that is
     * not VISIBLE is skipped whole.
     */
    private fun texts(root: View): List<String> {
        // Runs pending main-thread work first, so adapters have posted their changes before
        // layout.
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 1080x1920 pass makes RecyclerViews create and bind their rows even when the view
        // is not attached to a window; without it a detached list would show no text.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Layout can post more work, such as rows bound after the first pass; idling again lets
        // that finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
     * default is the position, so page 1 is "f1". Idling first lets the pending transaction
     * commit; otherwise the lookup gives null.
     */
    private fun <F> page(activity: FragmentActivity, position: Int): F {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag("f$position") as F
    }

    /**
     * Builds a LiveLineActivity whose "match_data" extra holds a minimal match; tests use it as a
     * themed host for adapters or for its own pages.
     */
    private fun matchScreen() = Robolectric.buildActivity(LiveLineActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LiveLineActivity::class.java).putExtra("match_data", LiveMatchModel(title = "India vs Pakistan", team1Code = "IND", team2Code = "PAK")))

    /**
     * Wraps an adapter in a horizontal RecyclerView that is never attached to a window; texts()
     * gives it its size and layout.
     */
    private fun list(adapter: RecyclerView.Adapter<*>, host: FragmentActivity) =
        RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false); this.adapter = adapter }

    @Test
    fun homePageShowsFeedSectionsAndTapOpensTheMatch() {
        // setup() runs create, start and resume, so the home pager has created its first page.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = page<AllMatchFragment>(activity, 0)
        // show() is given the decoded sample directly, so the check holds whatever a running feed
        // sends.
        home.show(feed(MatchesResponse.serializer(), "home_matches").data)
        val shown = texts(activity.window.decorView)
        // live, upcoming and finished sections
        assertTrue(shown.containsAll(listOf("India vs Pakistan", "IND 132/4 (15.3)", "Sri Lanka vs Bangladesh", "India won by 24 runs")))

        // Clicking the rl1 area of the first row should start the match screen with that row's
        // match in "match_data"; Robolectric records the intent instead of launching the activity.
        home.binding!!.rvMatch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LiveLineActivity::class.java.name, started.component!!.className)
        assertEquals("1001", started.getParcelableExtra<LiveMatchModel>("match_data")!!.matchId)
    }

    @Test
    fun livelinePushReplacesTheStartedMatch() {
        val host = matchScreen().setup().get()
        // The adapter is given the themed activity as its context, which it uses to inflate its
        // rows.
        val adapter = LiveMatchAdapter2(host)
        val rows = list(adapter, host)
        // The ongoing list is set first, then the liveline sample's list is pushed as an update.
        // The started match's row must show the new score in place of the old one, and the other
        // pushed match must appear.
        adapter.replaceItems(feed(MatchesResponse.serializer(), "home_matches").data.ongoing!!)
        adapter.updateLiveMatches(feed(MatchesResponse.serializer(), "liveline").data.completed!!)
        val shown = texts(rows)
        assertTrue(shown.containsAll(listOf("IND 141/4 (16.2)", "Australia vs England")))
        assertFalse(shown.contains("IND 132/4 (15.3)"))
    }

    /**
     * Builds a started T20 match with the given id and score line; every other field is fixed, so
     * rows differ only in id and score.
     */
    private fun match(id: String, score: String) = LiveMatchModel(matchId = id, matchType = "T20", status = "started",
        startTime = "2025-09-14 14:00", team1Name = "IND", team2Name = "PAK", team1FullName = "India", team1Score = "13",
        overs = "2.1", score = score)

    @Test
    fun matchRowShowsDateRunRateAndTossAndAnUpdateKeepsTheOtherMatches() {
        val host = matchScreen().setup().get()
        val adapter = LiveMatchAdapter2(host)
        val rows = list(adapter, host)
        // 13 runs off 2.1 overs (13 balls); India won the toss and chose to bowl
        val first = LiveMatchModel(matchId = "1", matchType = "T20", status = "started", startTime = "2025-09-14 14:00",
            team1Name = "IND", team2Name = "PAK", team1FullName = "India", team1Score = "13", overs = "2.1",
            tossWinner = "India", tossDecision = "bowl", score = "IND 13/0 (2.1)")
        // CRR is runs per over, so 13 runs in 13 balls gives 13 / 13 * 6 = 6.00; the row also
        // shows the start time as given.
        adapter.replaceItems(listOf(first, match("2", "SL 20/1 (3.0)")))
        assertTrue(texts(rows).containsAll(listOf("CRR: 6.00", "2025-09-14 14:00")))
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // India is team 1 and won the toss choosing to bowl, so the row is expected to show the
        // small_ball drawable in bat_img and hide ball_img.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.bat_img).visibility)
        assertEquals(R.drawable.small_ball, shadowOf(row.findViewById<ImageView>(R.id.bat_img).drawable).createdFromResId)
        assertEquals(View.GONE, row.findViewById<View>(R.id.ball_img).visibility)

        // a new match goes to the top, and the later known one is replaced where it now stands
        adapter.updateLiveMatches(listOf(match("3", "BAN 5/0 (1.0)"), match("2", "SL 30/1 (4.0)")))
        // Match 3 is new and is expected above the rest. Match 2's row gets its new score, and
        // match 1 is left as it was.
        assertTrue(texts(rows).containsAll(listOf("BAN 5/0 (1.0)", "IND 13/0 (2.1)", "SL 30/1 (4.0)")))
        // The old score of match 2 must be gone, which shows the update replaced its row instead
        // of adding a second one.
        assertFalse(texts(rows).contains("SL 20/1 (3.0)"))
    }

    @Test
    fun seriesReplyWithoutUpcomingFillsThePageAndLiveUpdatesReachTheSelectedSeries() {
        // Starts a mosquitto broker as a daemon with the sample config unless one is already
        // running.
        ProcessBuilder("bash", "-c", "pgrep -x mosquitto >/dev/null || mosquitto -c stubs/mosquitto.conf -d")
            .inheritIO().start().waitFor()
        // The feed is served from a temp copy, so one sample can be altered without touching
        // stubs/feed.
        val folder = Files.createTempDirectory("feed")
        for (name in listOf("ongoing_series", "series_points_asiacup2025", "liveline"))
            Files.copy(Paths.get("stubs/feed/$name.json"), folder.resolve("$name.json"))
        // The series reply is written with its "upcoming" part removed, so the page must fill its
        // completed and ongoing lists when that key is absent.
        val reply = JSONObject(File("stubs/feed/ongoing_series_asiacup2025.json").readText())
        reply.getJSONObject("data").remove("upcoming")
        Files.writeString(folder.resolve("ongoing_series_asiacup2025.json"), reply.toString())
        FeedServer(folder).start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Moving the home pager to page 1 creates the series page, which then loads its data.
        activity.findViewById<ViewPager2>(R.id.viewpagerhome).currentItem = 1
        val series = page<SeriesFragment>(activity, 1)
        // Waits for the feed's reply to fill the page's ongoing list, for up to 20 seconds.
        idleUntil { series.ongoingMatches.isNotEmpty() }
        assertEquals(listOf("1000"), series.completedMatches.map { it.matchId })
        assertEquals(listOf("1001"), series.ongoingMatches.map { it.matchId })

        // Publishes a JSON message on the app's MQTT client naming "liveline" as topic and data;
        // the series page is then expected to show that sample's newer score.
        CricketApplication.mqttClient.publishNewConnection("""{"topic":"liveline","data":"liveline"}""")
        idleUntil { texts(series.requireView()).contains("IND 141/4 (16.2)") }
        assertTrue(texts(series.requireView()).contains("IND 141/4 (16.2)"))
    }

    /**
     * Idles the main looper every 50 ms until done() holds or 20 seconds pass. The sleep lets work
     * from other threads, such as network replies, reach the looper. On a timeout it returns
     * quietly, leaving the next assertion to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun seriesPageStartsAndStopsAndATapMovesTheSelection() {
        // Opening the series page and then pausing, stopping and destroying the activity only
        // checks that its start and stop paths run without throwing.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<ViewPager2>(R.id.viewpagerhome).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()

        val host = matchScreen().setup().get()
        val chosen = ArrayList<String?>()
        // The callback records each chosen series id and returns true.
        val adapter = SeriesAdapter().apply { setOnSeriesSelected { chosen.add(it.seriesId); true } }
        val rows = list(adapter, host)
        // The selection is set before the list arrives, so row 0 is drawn selected on its first
        // bind.
        adapter.setSelectedPosition(0)
        adapter.setSeries(feed(SeriesResponse.serializer(), "ongoing_series").data.series!!)
        assertTrue(texts(rows).containsAll(listOf("Asia Cup 2025", "The Ashes 2025")))
        // Tapping row 1 should report that series and move the selection to it.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Runs layout again so the rows are rebound with the new selection.
        texts(rows)
        assertEquals(listOf("ashes2025"), chosen)
        // The selected row's background comes from select_series, and the other row's from
        // unselect_series.
        assertEquals(R.drawable.select_series, shadowOf(rows.findViewHolderForAdapterPosition(1)!!.itemView.background).createdFromResId)
        assertEquals(R.drawable.unselect_series, shadowOf(rows.findViewHolderForAdapterPosition(0)!!.itemView.background).createdFromResId)
    }

    @Test
    fun pointTablePageListsGroupsOrSaysThereIsNone() {
        val activity = matchScreen().setup().get()
        // Page 4 of the match screen's pager holds the point table.
        activity.findViewById<ViewPager2>(R.id.view_pager_live_line).currentItem = 4
        val points = page<PointTableFragment>(activity, 4)
        // The sample's groups are listed with their headings and team names.
        points.showTable(feed(PointTableResponse.serializer(), "series_points_asiacup2025").pointTable)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("India vs Pakistan", "Group A", "Group B", "India", "Bangladesh")))

        // An empty table shows the no_points_table message instead.
        points.showTable(emptyList())
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.no_points_table)))
    }
}
