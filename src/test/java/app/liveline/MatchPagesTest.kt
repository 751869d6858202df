/*
 * Robolectric tests of the scoreboard, ball-by-ball and squads pages, fed sample files from
 * stubs/feed. Each page is added to a plain AppCompatActivity whose "match_data" carries only a
 * match key and a type. The tests check which innings or over opens first, how taps move the
 * selection and expand overs, and the labels and totals a 100-ball match uses. They also check
 * captain, keeper and role icons in squads, and the empty-state text an empty reply shows.
 */
package app.liveline

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.PartnershipAdapter
import app.live.adapter.InningViewHolder
import app.live.adapter.MatchHistoryAdapter
import app.live.adapter.OverAdapter
import app.live.adapter.SquadAdapter
import com.test.live.R
import com.test.live.applicationclass.CricketApplication
import model.LiveMatchModel
import models.Scorecard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The match pages, hosted as LiveLineActivity hosts them, fed the sample data of stubs/feed. */
@RunWith(RobolectricTestRunner::class)
class MatchPagesTest {
    /**
     * The match type defaults to "t20". commitNow creates the fragment's view before returning, so
     * callers can use it at once.
     */
    private fun <F : Fragment> host(fragment: F, matchType: String = "t20"): F {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppCompatActivity::class.java)
            .putExtra("match_data", LiveMatchModel(matchKey = "1001", matchType = matchType))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun feed(name: String) = File("stubs/feed/$name").readText()

    /**
     * Advances the looper clock by one second, so delayed posts run as well as those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun scoreboardShowsATabPerInningsTheLastSelectedWith100bLabels() {
        val fragment = ScoreboardFragment()
        // The scorecard is set into the private field before the fragment is hosted, so its first
        // view creation already has both innings.
        ScoreboardFragment::class.java.getDeclaredField("scorecard").apply { isAccessible = true }.set(
            fragment,
            CricketApplication.jsonParser.decodeFromString(Scorecard.serializer(), feed("scorecards_live_1001.json"))
        )
        val view = host(fragment, "100b").requireView()
        val tabs = fragment.binding!!.tabLayout
        // Two innings make two tabs, and the last one is selected.
        assertEquals(2, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        // Team.scoreFor("100b") gives runs/wickets and balls, so this innings reads 170/8 (120 b).
        assertEquals("Pakistan 170/8 (120 b)", text(view, R.id.tvTeamName) + " " + text(view, R.id.tvTeamScore))
        // The extras total 7 = byes 0 + leg byes 3 + wides 4 + no balls 0 + penalty 0.
        assertEquals("7 (b 0, lb 3, wd 4, nb 0, p 0) (4s 14, 6s 6)", text(view, R.id.tvExtras) + " " + text(view, R.id.tvBoundaries))
        // In a 100b match, the bowler columns are labelled for balls, dots and runs per ball.
        assertEquals("B D RPB", listOf(R.id.tvOversLabel, R.id.tvMaidensLabel, R.id.tvEconomyLabel).joinToString(" ") { text(view, it) })
        tabs.getTabAt(0)!!.select()
        assertEquals("India", text(view, R.id.tvTeamName))
        val partnerships = view.findViewById<RecyclerView>(R.id.rvPartnerships)
        // A partnership row is created and bound by hand, so the check does not depend on the
        // list's own layout.
        val row = (partnerships.adapter as PartnershipAdapter).createViewHolder(partnerships, 0)
        (partnerships.adapter as PartnershipAdapter).bindViewHolder(row, 0)
        assertEquals("Rohit Sharma & Virat Kohli, 1st wicket", "${row.binding.titleText.text}, ${row.binding.subtitleText.text}")
        fragment.onDisconnected()
    }

    /**
     * The tall screen qualifier lets every row be laid out, so findViewHolderForAdapterPosition
     * finds them all.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun ballByBallOpensTheLastInningsNewestOverAndATapChoosesAnother() {
        val fragment = host(BallByBallFragment())
        val binding = fragment.binding!!
        fun over(position: Int) = (binding.rvHistory.findViewHolderForAdapterPosition(position) as OverAdapter.OverViewHolder).binding
        // The last innings opens selected, with its newest over first, labelled "2 Over" and
        // holding six balls.
        fragment.showHistory(feed("ballbyball_1001.json"))
        idle()
        assertEquals(View.GONE, binding.txtNoHistory.visibility)
        val second = binding.inningRecycler.findViewHolderForAdapterPosition(1) as InningViewHolder
        assertEquals(View.VISIBLE, second.binding.vSelectedIndicator.visibility)
        assertEquals("2 Over", over(0).tvOverLabel.text.toString())
        assertEquals(6, over(0).rvBalls.adapter!!.itemCount)

        // Tapping the first innings clears the second innings' selection indicator.
        binding.inningRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(View.GONE, second.binding.vSelectedIndicator.visibility)
        // Tapping the header of over 2 opens its balls and closes the over that was open before.
        over(2).llHeader.performClick()
        idle()
        val ball = (over(2).rvBalls.findViewHolderForAdapterPosition(2) as MatchHistoryAdapter.HistoryViewHolder).binding
        assertEquals("4 India 1 Over", "${ball.tvBall1.text} ${ball.tvRunsText.text} ${ball.tvBall4.text}")
        assertEquals(View.GONE, over(0).rvBalls.visibility)

        // An empty object has no innings, so the no-history text is shown.
        fragment.showHistory("{}")
        idle()
        assertEquals(View.VISIBLE, binding.txtNoHistory.visibility)
    }

    @Test
    fun squadsShowBothTeamsWithCaptainKeeperAndRoleIcons() {
        val fragment = host(SquadsFragment())
        fragment.showSquads(feed("squads_1001.json"))
        idle()
        val view = fragment.requireView()
        fun player(list: Int, position: Int) =
            (view.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position) as SquadAdapter.SquadViewHolder).binding
        fun icon(list: Int, position: Int) = player(list, position).playerImage.drawable.constantState
        // Both team names are shown; team 1's first player carries the captain tag and the second
        // the keeper tag.
        assertEquals("India Pakistan", text(view, R.id.tvTeam1) + " " + text(view, R.id.tvTeam2))
        assertEquals("(C) (WK)", "${player(R.id.rvTeam1, 0).playerStyle.text} ${player(R.id.rvTeam1, 1).wc.text}")
        assertEquals("Bowler, Left-arm fast", player(R.id.rvTeam2, 3).playerStatus.text.toString())
        val resources = view.resources
        // Each player's icon is checked against a drawable resource: wicket for the keeper,
        // batball and ball for two players of team 2.
        assertEquals(resources.getDrawable(R.drawable.wicket, null).constantState, icon(R.id.rvTeam1, 1))
        assertEquals(resources.getDrawable(R.drawable.batball, null).constantState, icon(R.id.rvTeam2, 0))
        assertEquals(resources.getDrawable(R.drawable.ball, null).constantState, icon(R.id.rvTeam2, 3))
        assertEquals(View.GONE, view.findViewById<View>(R.id.txtNoSquads).visibility)

        // An empty reply is expected to show txtNoSquads at once, with no idling needed.
        fragment.showSquads("{}")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtNoSquads).visibility)
    }
}
