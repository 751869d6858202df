/*
 * Shows a series' points table grouped by group name. loadData reads the series id from the
 * activity's match_data extra, subscribes to the match_points topic under topicPrefix, then
 * publishes a request naming that series. Each reply on the topic is decoded and passed to
 * showTable, which groups the rows and sets a new adapter.
 */
package app.liveline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.adapter.GroupAdapter
import app.live.binding.PointTableFragmentBinding
import app.live.model.PointsTableEntry
import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import model.LiveMatchModel
import model.PointTableResponse
import org.json.JSONObject

/** A match's points-table page: its series' table from the feed, a list per group. */
class PointTableFragment : BaseFragment<PointTableFragmentBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PointTableFragmentBinding.inflate(inflater, container, false)
        binding!!.pointsList.layoutManager = LinearLayoutManager(requireActivity())
        return binding?.root
    }

    override fun loadData() {
        // The series' key, the seriesId that SeriesFragment also asks for its points table by.
        val key = requireActivity().intent.getParcelableExtra<LiveMatchModel>("match_data")?.seriesInfo?.seriesId
        val topic = "$topicPrefix/match_points"
        activeTopics.add(topic)
        // The subscription is made before the request is published, so the reply has a listener
        // when it arrives; the topic is also recorded in activeTopics.
        CricketApplication.mqttClient.subscribe(topic, { it.printStackTrace() }) { msg, _ ->
            showTable(CricketApplication.jsonParser.decodeFromString(PointTableResponse.serializer(), msg).pointTable)
        }
        CricketApplication.mqttClient.publishNewConnection(
            JSONObject().put("topic", topic).put("data", "series_points_$key").put("key", key).toString()
        )
    }

    fun showTable(table: List<PointsTableEntry>) {
        val groups = LinkedHashMap<String, ArrayList<PointsTableEntry>>()
        // LinkedHashMap keeps groups in first-seen order. toString turns a null group name into
        // the key "null", so all entries without a group end up in one group.
        table.forEach { groups.getOrPut(it.groupName.toString()) { arrayListOf() }.add(it) }
        binding?.noDataText?.visibility = if (table.isEmpty()) View.VISIBLE else View.GONE
        // The group keys are copied into a list in the map's order, which is the order the adapter
        // receives them; a new adapter replaces the old one on each message.
        binding?.pointsList?.adapter = GroupAdapter(requireActivity(), ArrayList(groups.keys), groups)
    }
}
