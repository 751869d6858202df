package app.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.live.adapter.LiveMatchAdapter2
import app.live.adapter.SeriesAdapter
import app.liveline.PointTableFragment
import app.series.SeriesFragment
import com.test.live.R
import com.test.live.activity.LiveLineActivity
import com.test.live.activity.MainActivity
import com.test.live.applicationclass.CricketApplication
import kotlinx.serialization.KSerializer
import model.LiveMatchModel
import model.MatchesResponse
import model.PointTableResponse
import model.SeriesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MatchPagesTest {
    private fun <T> feed(serializer: KSerializer<T>, name: String) =
        CricketApplication.jsonParser.decodeFromString(serializer, File("stubs/feed/$name.json").readText())

    private fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun <F> page(activity: FragmentActivity, position: Int): F {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag("f$position") as F
    }

    @Test
    fun homePageShowsFeedSectionsAndTapOpensTheMatch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = page<AllMatchFragment>(activity, 0)
        home.show(feed(MatchesResponse.serializer(), "home_matches").data)
        val shown = texts(activity)
        // live, upcoming and finished sections
        assertTrue(shown.containsAll(listOf("India vs Pakistan", "IND 132/4 (15.3)", "Sri Lanka vs Bangladesh", "India won by 24 runs")))

        home.binding!!.rvMatch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LiveLineActivity::class.java.name, started.component!!.className)
        assertEquals("1001", started.getParcelableExtra<LiveMatchModel>("match_data")!!.matchId)
    }

    @Test
    fun livelinePushReplacesTheStartedMatch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = page<AllMatchFragment>(activity, 0)
        home.show(feed(MatchesResponse.serializer(), "home_matches").data)
        (home.binding!!.rvMatch.adapter as LiveMatchAdapter2)
            .updateLiveMatches(feed(MatchesResponse.serializer(), "liveline").data.completed!!)
        val shown = texts(activity)
        assertTrue(shown.contains("IND 141/4 (16.2)"))
        assertTrue(!shown.contains("IND 132/4 (15.3)"))
    }

    @Test
    fun seriesPageMovesTheSelectionToTheTappedSeries() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpagerhome).currentItem = 1
        val seriesPage = page<SeriesFragment>(activity, 1)
        val adapter = seriesPage.binding!!.seriesRecycler.adapter as SeriesAdapter
        val chosen = ArrayList<String?>()
        adapter.setOnSeriesSelected { chosen.add(it.seriesId); true }
        adapter.setSelectedPosition(0)
        adapter.setSeries(feed(SeriesResponse.serializer(), "ongoing_series").data.series!!)
        assertTrue(texts(activity).containsAll(listOf("Asia Cup 2025", "The Ashes 2025")))

        seriesPage.binding!!.seriesRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        texts(activity)
        val rows = seriesPage.binding!!.seriesRecycler
        assertEquals(listOf("ashes2025"), chosen)
        assertEquals(R.drawable.select_series, shadowOf(rows.findViewHolderForAdapterPosition(1)!!.itemView.background).createdFromResId)
        assertEquals(R.drawable.unselect_series, shadowOf(rows.findViewHolderForAdapterPosition(0)!!.itemView.background).createdFromResId)
    }

    @Test
    fun pointTablePageListsGroupsOrSaysThereIsNone() {
        val match = feed(LiveMatchModel.serializer(), "match_1001")
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveLineActivity::class.java).putExtra("match_data", match)
        val activity = Robolectric.buildActivity(LiveLineActivity::class.java, intent).setup().get()
        val points = page<PointTableFragment>(activity, 0)
        points.showTable(feed(PointTableResponse.serializer(), "series_points_asiacup2025").pointTable)
        assertTrue(texts(activity).containsAll(listOf("India vs Pakistan", "Group A", "Group B", "India", "Bangladesh")))

        points.showTable(emptyList())
        assertTrue(texts(activity).contains(activity.getString(R.string.no_points_table)))
    }
}
