/*
 * Builds the launcher screen: it inflates the home layout and puts the matches, series and news
 * pages in its pager, labelled by tabs. One list of pages gives the pager its fragments and the
 * tabs their titles, in that order.
 */
package com.test.live.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.AllMatchFragment
import app.live.binding.HomeBinding
import app.series.SeriesFragment
import app.news.NewsFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.test.live.R

/** The launcher: fragment_home's tabs over its pager of pages. */
class MainActivity : AppCompatActivity() {
    /**
     * Each page is built afresh by its factory whenever the pager's FragmentStateAdapter asks for
     * it.
     */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_matches to { AllMatchFragment() },
        R.string.tab_series to { SeriesFragment() },
        R.string.tab_news to { NewsFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HomeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.viewPagerHome.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second()
        }
        // Runs after the adapter is set, which attach() requires.
        TabLayoutMediator(binding.tabsHome, binding.viewPagerHome) { tab, position ->
            tab.setText(pages[position].first)
        }.attach()
    }
}
