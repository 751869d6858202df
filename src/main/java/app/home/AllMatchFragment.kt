/*
 * Fills the live, upcoming and finished match lists of the home page from messages on two
 * subscribed topics. The home_matches topic, named with topicPrefix, carries a full
 * MatchesResponse that show spreads over the three adapters. "liveline" carries changes that go
 * only to the live list. Each topic name is added to activeTopics as it is subscribed, and the
 * request for the first snapshot is published only after both subscriptions are in place.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.live.adapter.LiveMatchAdapter
import app.live.adapter.LiveMatchAdapter2
import app.live.adapter.MatchAdapter
import app.live.binding.FragmentAllMatchBinding
import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import model.MatchesResponse
import org.json.JSONObject

/**
 * The home page's matches: asks the feed for its live, upcoming and finished matches, and keeps
 * the live ones current from the "liveline" pushes.
 */
class AllMatchFragment : BaseFragment<FragmentAllMatchBinding>() {
    /**
     * The lazy adapters are first created in onCreateView. Because they call requireActivity,
     * touching them before the fragment is attached throws.
     */
    private val liveAdapter by lazy { LiveMatchAdapter2(requireActivity()) }
    private val upcomingAdapter by lazy { MatchAdapter(requireActivity()) }
    private val finishedAdapter by lazy { LiveMatchAdapter(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAllMatchBinding.inflate(inflater, container, false).apply {
            rvMatch.adapter = liveAdapter
            rvUpcomingMatches.adapter = upcomingAdapter
            rvFinishedMatches.adapter = finishedAdapter
        }
        return binding?.root
    }

    override fun loadData() {
        val topic = "$topicPrefix/home_matches"
        activeTopics.add(topic)
        CricketApplication.mqttClient.subscribe(topic, { it.printStackTrace() }) { msg, _ ->
            show(CricketApplication.jsonParser.decodeFromString(MatchesResponse.serializer(), msg).data)
        }
        activeTopics.add("liveline")
        CricketApplication.mqttClient.subscribe("liveline", { it.printStackTrace() }) { msg, _ ->
            val changes = CricketApplication.jsonParser.decodeFromString(MatchesResponse.serializer(), msg).data
            // A liveline message's changes are read from its completed list; any ongoing or
            // upcoming entries in it are ignored.
            liveAdapter.updateLiveMatches(changes.completed.orEmpty())
        }
        CricketApplication.mqttClient.publishNewConnection(
            JSONObject().put("topic", topic).put("data", "home_matches").toString()
        )
    }

    fun show(matches: MatchesResponse.Data) {
        liveAdapter.replaceItems(matches.ongoing.orEmpty())
        // A null upcoming list becomes empty, and replaceItems then clears that section instead of
        // keeping old rows.
        upcomingAdapter.replaceItems(matches.upcoming.orEmpty())
        finishedAdapter.setMatches(matches.completed.orEmpty())
    }
}
