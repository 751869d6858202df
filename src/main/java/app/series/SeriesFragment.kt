/*
 * Loads a list of series over MQTT, selects the first one automatically, and for the selected
 * series shows its completed, upcoming and ongoing matches and a points table split by group. Each
 * request follows the same pattern: subscribe to a topic, record it in activeTopics, publish a
 * JSON request naming that topic, and on the first reply unsubscribe and drop the topic again.
 * loadData starts the series request, and each series selection replaces dataJob with a new
 * per-series request. That request's reply triggers the points table fetch and refills the three
 * shared match lists. A "liveline" subscription then keeps pushing match changes, filtered by
 * selectedSeriesId.
 */
package app.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.adapter.GroupAdapter
import app.live.adapter.LiveMatchAdapter
import app.live.adapter.LiveMatchAdapter2
import app.live.adapter.MatchAdapter
import app.live.adapter.SeriesAdapter
import app.live.binding.FragmentSeriesBinding
import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.LiveMatchModel
import model.MatchesResponse
import app.live.model.PointsTableEntry as PointTableItem
import model.PointTableResponse
import app.live.model.Series as SeriesItem
import model.SeriesResponse
import org.json.JSONObject
import views.ViewIds

class SeriesFragment : BaseFragment<FragmentSeriesBinding>() {
    /**
     * Lazy, so the adapter is built on first use, after seriesSelected (declared further down) has
     * been initialized; the adapter calls that lambda when the user picks a series.
     */
    private val seriesAdapter: SeriesAdapter by lazy {
        SeriesAdapter().apply {
            setOnSeriesSelected(
                seriesSelected)
        }
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached.
     */
    private val matchAdapter: MatchAdapter by lazy {
        MatchAdapter(requireActivity())
    }
    private val ongoingAdapter: LiveMatchAdapter by lazy {
        LiveMatchAdapter(requireActivity())
    }

    private val liveAdapter: LiveMatchAdapter2 by lazy {
        LiveMatchAdapter2(requireActivity()).apply {
            setItemHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The three match lists are public to read but only refilled here: cleared and re-added in
     * place on each per-series reply, so the list objects themselves never change.
     */
    var completedMatches: ArrayList<LiveMatchModel>
            = arrayListOf()
        private set
    var upcomingMatches: ArrayList<LiveMatchModel>
            = arrayListOf()
        private set
    var ongoingMatches: ArrayList<LiveMatchModel>
            = arrayListOf()
        private set
    /**
     * Set only when the per-series reply arrives, not when a series is picked; the liveline
     * handler compares incoming matches against it.
     */
    var selectedSeriesId: String = ""


    // Using Delegation
    private val dataJobHolder by lazy {
        // launchWhenStarted starts the coroutine as soon as the lazy is first read, but its body
        // waits until the lifecycle is at least STARTED; a later start() on this job has no
        // effect.
        lifecycleScope.launchWhenStarted {
            try {
                val topicSeries = "${topicPrefix}/series"
                // The listener is registered before the request is published further down, so a
                // handler is already in place when the reply arrives.
                CricketApplication.mqttClient.subscribe(
                    topicSeries,
                    errorHandler = { it.printStackTrace() },
                    onPublish = { msg, topicParam ->
                        CricketApplication.mqttClient.unsubscribe(topicSeries)
                        activeTopics.remove(topicSeries)
                        val seriesResponse = CricketApplication.jsonParser.decodeFromString(
                            SeriesResponse.serializer(),
                            msg
                        )

                        binding?.seriesRecycler?.adapter = seriesAdapter

                        MainScope()
                            .launch {
                            // Selecting index 0 runs the same path as a user pick. A null or empty
                            // series list makes !! or get(0) throw, which is swallowed here, so
                            // nothing is selected but the list below is still shown.
                            try {
                                with(seriesResponse.data.series!!) {
                                    if(seriesSelected(get(0)))
                                        seriesAdapter.setSelectedPosition(0)
                                }
                            } catch (e: Throwable) {

                            }


                            // Runs after the automatic selection, so the adapter receives the list
                            // with position 0 already marked.
                            seriesResponse.data.series?.let { seriesAdapter.setSeries(it) }

                        }

                    })

                // Added after subscribing; the reply handler removes it again once the single
                // expected message is handled.
                activeTopics.add(topicSeries)
                // The request names the reply topic and what is being asked for; the server side
                // is expected to answer on that topic.
                val messageSeries = JSONObject().apply {
                    put("topic", topicSeries)
                    put("data", "ongoing_series")
                }

                CricketApplication.mqttClient.publishNewConnection(
                    messageSeries.toString(), )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels the job of a previous selection, then launches a new one for this series; the lambda
     * always returns true, so the caller's check for a first-series selection always passes.
     */
    private val seriesSelected : (SeriesItem) -> (Boolean) = {
        dataJob?.cancel()
          dataJob = lifecycleScope.launchWhenStarted {
                try {
                    // A null series id gives a topic ending in "series/", and the request's key is
                    // then null.
                    val topicLiveScore = "${topicPrefix}/series/${it?.seriesId?: ""}"
                    CricketApplication.mqttClient.subscribe(
                        topicLiveScore,
                        errorHandler = {
                            it.printStackTrace()
                            requireView().findViewById<LinearLayout>(ViewIds.contentLayout).visibility = View.GONE
                        },
                        onPublish =
                            { msg, topicParam ->
                            selectedSeriesId = it?.seriesId ?: ""
                            CricketApplication.mqttClient.unsubscribe(topicLiveScore)
                            activeTopics.remove(topicLiveScore)
                            val parseLiveScore =
                                CricketApplication.jsonParser.decodeFromString(
                                    MatchesResponse.serializer(),
                                    msg
                                )

                            fetchPointTableData(selectedSeriesId)

                            completedMatches.clear()
                            upcomingMatches.clear()
                            ongoingMatches.clear()

                            // A list missing from the reply counts as empty.
                            completedMatches.addAll(parseLiveScore.data.completed.orEmpty().sortedWith(compareBy { it.startTime }))
                            upcomingMatches.addAll(parseLiveScore.data.upcoming.orEmpty().sortedWith(compareBy { it.startTime }))
                            ongoingMatches.addAll(parseLiveScore.data.ongoing.orEmpty().sortedWith(compareBy { it.startTime }).reversed())
                                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                                // Views are changed in the view's scope, on the main thread, and
                                // not once the view is gone. An empty completed list hides both
                                // its title and its recycler. The upcoming and ongoing sections
                                // only hide their titles.
                                if (completedMatches.size == 0) {
                                    // The completed section hides both its title and its recycler,
                                    // unlike the other two sections.
                                    requireView().findViewById<RecyclerView>(ViewIds.completedRecycler).visibility = View.GONE
                                    requireView().findViewById<TextView>(ViewIds.completedTitle).visibility = View.GONE
                                } else
                                {
                                    requireView().findViewById<TextView>(ViewIds.completedTitle).visibility = View.VISIBLE
                                    requireView().findViewById<RecyclerView>(ViewIds.completedRecycler).visibility = View.VISIBLE
                                    // The completed and upcoming recyclers get their adapters only
                                    // here, when matches exist; setupAdapters attaches only the
                                    // series and ongoing adapters.
                                    binding?.completedRecycler?.adapter = liveAdapter
                                    liveAdapter.replaceItems(completedMatches)
                                }

                                if (upcomingMatches.size == 0) {
                                    requireView().findViewById<TextView>(ViewIds.upcomingTitle).visibility = View.GONE
                                } else
                                {
                                    requireView().findViewById<TextView>(ViewIds.upcomingTitle).visibility = View.VISIBLE
                                    // The upcoming recycler itself stays visible when empty; only
                                    // its title is hidden.
                                    binding?.upcomingRecycler?.adapter = matchAdapter // upcoming adapter
                                    matchAdapter.replaceItems(upcomingMatches)
                                }



                                if (ongoingMatches.size == 0) {
                                    requireView().findViewById<TextView>(ViewIds.ongoingTitle).visibility = View.GONE
                                } else {
                                    requireView().findViewById<TextView>(ViewIds.ongoingTitle).visibility = View.VISIBLE
                                    binding?.ongoingRecycler?.adapter = ongoingAdapter
                                    // Ongoing matches arrive newest start time first, because the
                                    // ascending sort is reversed: start times 10, 30, 20 become
                                    // 30, 20, 10.
                                    ongoingAdapter.setMatches(ongoingMatches)
                                }

                            }

                            })

                    // Recorded after subscribing, and removed by the reply handler.
                    activeTopics.add(topicLiveScore)
                    val messageLiveScore = JSONObject().apply {
                        put("topic", topicLiveScore)
                        put("data", "ongoing_series_${it?.seriesId}")
                        put("key", it?.seriesId)
                    }
                    CricketApplication.mqttClient.publishNewConnection(
                        messageLiveScore.toString(),
                       )


                    // Unlike the other topics, this subscription is not dropped when a message
                    // arrives, so it keeps delivering changes while the series stays selected;
                    // every selection subscribes to it again.
                    val topicliveline = "liveline"
                    CricketApplication.mqttClient.subscribe(
                        topicliveline,
                        errorHandler = { it.printStackTrace() },
                        onPublish =
                            { msg, topicParam ->

                            val liveChanges = CricketApplication.jsonParser.decodeFromString(
                                MatchesResponse.serializer(),
                                msg
                            )

                                MainScope().launch {
                                    // For every completed entry from the selected series, the
                                    // whole completed list of the message is passed to both
                                    // adapters. With three entries, two of them from the selected
                                    // series, both updates run twice, and only entries whose
                                    // status is "completed" are added to the ongoing adapter.
                                    liveChanges.data.completed
                                        ?.forEach { match ->
                                            if (selectedSeriesId == match.seriesInfo?.seriesId) {
                                                if (match.status == "completed") {
                                                    ongoingAdapter.addMatch(match)
                                                }
                                                liveAdapter.updateLiveMatches(
                                                    liveChanges.data.completed
                                                )
                                                matchAdapter.setMatches(liveChanges.data.completed)
                                            }
                                    }
                            }
                        })
                    activeTopics.add(topicliveline)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Any failure while setting up the requests hides the content layout, matching
                    // the error handler of the per-series subscription.
                    requireView().findViewById<LinearLayout>(ViewIds.contentLayout).visibility = View.GONE
                }
            }


        true
    }

    /**
     * Holds the job of the latest series selection; null until the first selection, so loadData's
     * start() on it is skipped until then.
     */
    private var dataJob: Job? = null

    var pointTableList: ArrayList<PointTableItem> = arrayListOf()
        private set
    private val groupNames = ArrayList<String>()
    /**
     * Maps each group name to its entries; rebuilt from scratch by showPointTable.
     */
    private var groupMap = HashMap<String, ArrayList<PointTableItem>>()


    /**
     * Copies the rows, collects group names in first-seen order, then builds groupMap. groupNames
     * is not cleared here, so callers must clear it first. Names are compared case-sensitively
     * when collected but case-insensitively when matched: rows in groups A, B and a give the names
     * [A, B, a], and both A and a map to the two rows whose group is A or a.
     */
    private fun showPointTable(body : List<PointTableItem>) {
        pointTableList.clear()
        pointTableList.addAll(body)

        for (tableItem in pointTableList) {
            val grpName = tableItem.groupName.toString()
            if (!groupNames.contains(grpName)) {
                groupNames.add(grpName)
            }
        }

        groupMap.clear()

        for (grpName in groupNames) {

            val list = arrayListOf<PointTableItem>()

            for (tableItem in pointTableList) {
                if (tableItem.groupName.toString()
                        .equals(grpName, ignoreCase = true)
                ) {
                    list.add(tableItem)
                }
            }

            groupMap[grpName] = list
        }

      // The !! throws if the binding is gone when the reply arrives; a new layout manager and
      // GroupAdapter are created on every call.
      binding!!.groupRecycler.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = GroupAdapter(requireActivity(), groupNames, groupMap)
        }
    }

    /**
     * Only the series and ongoing recyclers get adapters at view creation; the other two are
     * attached when matches arrive.
     */
    private fun setupAdapters() {
        binding?.seriesRecycler?.adapter = seriesAdapter

        binding?.ongoingRecycler?.adapter = ongoingAdapter
    }

    /**
     * Requests the points table for one series key; called from the per-series reply, so each
     * series selection fetches it again.
     */
    private fun fetchPointTableData(key: String) {
      lifecycleScope.launchWhenStarted {
            try {
                val topicSeries = "$topicPrefix/series_points"
                // Here the topic is recorded before subscribing, and the reply handler removes it
                // after drawing the table.
                activeTopics.add(topicSeries)
                CricketApplication.mqttClient.subscribe(
                    topicSeries,
                    errorHandler = { it.printStackTrace() },
                    onPublish = { seriespoints, topic ->

                        println("live$seriespoints")


                        pointTableList.clear()
                        groupNames.clear()

                        val scoreLiveTopic =
                            CricketApplication.jsonParser.decodeFromString(
                                PointTableResponse.serializer(),
                                seriespoints
                            )

                        scoreLiveTopic?.let{ pointBody ->
                            showPointTable(pointBody.pointTable)
                            // Clearing groupNames before this call keeps the previous series'
                            // groups out of the new table.
                            println("scorecardsliveTopic ==>$pointBody")
                        }

                        CricketApplication.mqttClient.unsubscribe(topicSeries)
                        activeTopics.remove(topicSeries)
                    }
                )

                val messageSeries = JSONObject().apply {
                    put("topic", topicSeries)
                    // The key appears both inside the data value and as its own field.
                    put("data", "series_points_$key")
                    put("key", key)
                }


                CricketApplication.mqttClient.publishNewConnection(messageSeries.toString())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached once the view exists; data loading is left to loadData.
        setupAdapters()
    }

    override fun loadData() {

        // Reading the lazy launches the series request on first call; later calls reuse the same
        // job.
        dataJobHolder.start()
        dataJob?.start()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated binding is kept in the base class's binding property, which the handlers
        // read through binding?. or binding!!.
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding?.root
    }


}
