package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.live.adapter.NewsAdapter
import app.live.binding.NewsFragmentBinding
import app.live.model.NewsItem
import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import kotlinx.serialization.builtins.ListSerializer
import org.json.JSONObject

/** The home pager's news page: asks the feed for the news and lists them, the first as the big card. */
class NewsFragment : BaseFragment<NewsFragmentBinding>() {
    private val newsAdapter: NewsAdapter by lazy { NewsAdapter(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewsFragmentBinding.inflate(inflater, container, false)
        binding?.newsList?.adapter = newsAdapter
        return binding?.root
    }

    override fun loadData() {
        val topicNews = "${topicPrefix}/news"
        // One-shot request: the first reply is kept and the topic left.
        CricketApplication.mqttClient.subscribe(topicNews, { it.printStackTrace() }) { _, json ->
            CricketApplication.mqttClient.unsubscribe(topicNews)
            activeTopics.remove(topicNews)
            newsAdapter.setNews(CricketApplication.jsonParser.decodeFromString(ListSerializer(NewsItem.serializer()), json.getJSONArray("news").toString()))
        }
        activeTopics.add(topicNews)
        CricketApplication.mqttClient.publishNewConnection(JSONObject().apply {
            put("topic", topicNews)
            put("data", "news")
        }.toString())
    }
}
