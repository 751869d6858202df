/*
 * Loads a match's ball-by-ball history from the feed and handles three levels of selection. The
 * innings adapter picks an inning, showInning sizes the over list for it, and showOver attaches a
 * ball adapter for one over. The match is read from the activity intent in onCreate, adapters and
 * callbacks are wired in onCreateView, and loadData subscribes to the history topic. history and
 * inning are shared by these steps, so showOver reads from the inning last chosen.
 */
package app.liveline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import app.live.adapter.InningsAdapter
import app.live.adapter.MatchHistoryAdapter
import app.live.adapter.OverAdapter
import app.live.binding.BallByBallBinding
import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import model.BallByBall
import model.LiveMatchModel

/** Ball by ball page of a match: its innings, the chosen inning's overs and the open over's balls. */
class BallByBallFragment : BaseFragment<BallByBallBinding>() {
    private lateinit var matchData: LiveMatchModel
    private var history = BallByBall()
    private var inning = 0
    private val inningsAdapter = InningsAdapter()
    private val overAdapter = OverAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing match_data extra throw here, before any view is built, so later
        // code can rely on matchData.
        matchData = requireActivity().intent.getParcelableExtra("match_data")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inningsAdapter.setOnInningSelected { showInning(it) }
        overAdapter.setOnOverSelected { showOver(it) }
        // Balls mode is on only when the match type string is exactly "100b".
        overAdapter.setBallsMode(matchData.matchType == "100b")
        binding = BallByBallBinding.inflate(inflater, container, false).apply {
            inningRecycler.adapter = inningsAdapter
            rvHistory.adapter = overAdapter
        }
        return binding!!.root
    }

    override fun loadData() = requestMatchData("ballbyball", matchData, ::showHistory)

    /** Shows the feed's history, keeping the chosen inning (at first the last one). */
    fun showHistory(message: String) {
        history = CricketApplication.jsonParser.decodeFromString(BallByBall.serializer(), message)
        binding?.txtNoHistory?.visibility = if (history.innings.isEmpty()) View.VISIBLE else View.GONE
        inningsAdapter.setInningsCount(history.innings.size)
        inningsAdapter.notifyDataSetChanged()
        // inning is 0 until one is chosen, so the first message opens the last inning; with 2
        // innings it shows inning 2. Later messages keep whichever inning was picked since.
        showInning(if (inning > 0) inning else history.innings.size)
    }

    private fun showInning(number: Int) {
        inning = number
        // Innings are numbered from 1 but stored from index 0, hence number - 1. getOrNull yields
        // 0 overs for an inning the history lacks, such as inning 0 when the list is empty.
        val overs = history.innings.getOrNull(number - 1)?.size ?: 0
        overAdapter.setOverCount(overs)
        // The adapter opens the newest over when it binds that row; its balls follow.
        binding?.rvHistory?.doOnNextLayout { showOver(overs) }
    }

    private fun showOver(number: Int) {
        // Returns with nothing changed when the inning or over number falls outside the history.
        // Otherwise the over's balls are copied into a new ArrayList for a fresh
        // MatchHistoryAdapter.
        val balls = history.innings.getOrNull(inning - 1)?.getOrNull(number - 1) ?: return
        overAdapter.attachAdapter(MatchHistoryAdapter().apply { setHistory(ArrayList(balls)) })
    }
}
