/*
 * Shows a match's five pages in tabs over a swipeable pager, under the match title taken from the
 * launching intent. One table of pages drives both the pager's adapter, which builds each page,
 * and the tab mediator, which labels it, so tab i always names page i.
 */
package com.test.live.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.liveline.BallByBallFragment
import app.liveline.LiveLineFragment
import app.liveline.PointTableFragment
import app.liveline.ScoreboardFragment
import app.liveline.SquadsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.test.live.R
import model.LiveMatchModel

/** A match's pages in tabs; the match comes as the extra "match_data" and titles the screen. */
class LiveLineActivity : AppCompatActivity() {
    /**
     * Factories rather than instances, because FragmentStateAdapter needs a new fragment each time
     * it creates or recreates a page; the list order is the tab order.
     */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_live_line to { LiveLineFragment() },
        R.string.tab_scoreboard to { ScoreboardFragment() },
        R.string.tab_ballbyball to { BallByBallFragment() },
        R.string.tab_squads to { SquadsFragment() },
        R.string.tab_points to { PointTableFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_line)
        // A missing "match_data" extra leaves the title empty.
        findViewById<TextView>(R.id.tv_match_title).text = intent.getParcelableExtra<LiveMatchModel>("match_data")?.title
        val pager = findViewById<ViewPager2>(R.id.view_pager_live_line)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second()
        }
        // attach() needs the pager's adapter already set, so this must follow the adapter
        // assignment.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs_live_line), pager) { tab, position ->
            tab.setText(pages[position].first)
        }.attach()
    }
}
