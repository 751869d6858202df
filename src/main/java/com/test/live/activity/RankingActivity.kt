/*
 * Shows Team or Player rankings as one tab and list per format from the ranking_formats array.
 * Choosing a category stores it in RankingAdapter and in the header text, then, if the broker is
 * connected, sends a request and listens once on a reply topic; that single reply fills every
 * format's list. If the connection only comes up later, the connected listener repeats the request
 * on the UI thread.
 */
package com.test.live.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.adapter.RankingAdapter
import app.live.binding.RankingBinding
import app.live.model.RankingItem
import app.mqtt.MQTTClient
import com.google.android.material.tabs.TabLayoutMediator
import com.test.live.R
import com.test.live.applicationclass.CricketApplication
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.json.JSONObject

/**
 * Team or player rankings (spinnerSelectedText) per format (one tab and page each), asked of the
 * feed as "rankings_team" / "rankings_player": a map of format ("test", "odi", "t20") to rows.
 */
class RankingActivity : AppCompatActivity() {
    private lateinit var binding: RankingBinding
    private lateinit var formats: Array<String>
    /**
     * One adapter per format at the same index as formats, so page i, tab i and formats[i] agree.
     */
    private lateinit var adapters: List<RankingAdapter>
    /**
     * Registered in onCreate and removed in onDestroy, so it lasts as long as the screen.
     */
    private val connectedListener: () -> Unit = { runOnUiThread { loadRankings() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        formats = resources.getStringArray(R.array.ranking_formats)
        adapters = formats.map { RankingAdapter() }
        binding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = adapters.size
            // Each page is a bare RecyclerView; ViewPager2 requires its pages to fill it, hence
            // MATCH_PARENT on both sides.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutManager = LinearLayoutManager(parent.context)
                }) {}
            // Only swaps in the page's adapter; the rows come from that adapter's list.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as RecyclerView).adapter = adapters[position]
            }
        }
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = formats[position] }.attach()
        binding.backImage.setOnClickListener { finish() }
        binding.spinnerSelectedText.setOnClickListener { view ->
            PopupMenu(this, view).apply {
                menu.add("Team")
                menu.add("Player")
                setOnMenuItemClickListener { selectCategory(it.title.toString()); true }
            }.show()
        }
        CricketApplication.mqttClient.addOnConnectedListener(connectedListener)
        // Initial category: it loads now when connected, otherwise when the connected callback
        // fires.
        selectCategory("Team")
    }

    private fun selectCategory(category: String) {
        RankingAdapter.updateCategory(category)
        binding.spinnerSelectedText.text = category
        if (MQTTClient.connected) loadRankings()
    }

    private fun loadRankings() {
        // The category is read back from the header, so selectCategory must set the text before it
        // calls this.
        val category = binding.spinnerSelectedText.text.toString()
        // For example, package p and "Team" give p/rankings/Team, the same string the request
        // names as its reply topic.
        val topic = "${packageName}/rankings/$category"
        // One-shot request: the first reply fills every format's page.
        CricketApplication.mqttClient.subscribe(topic, { it.printStackTrace() }) { msg, _ ->
            CricketApplication.mqttClient.unsubscribe(topic)
            val rankings = CricketApplication.jsonParser.decodeFromString(
                MapSerializer(String.serializer(), ListSerializer(RankingItem.serializer())), msg)
            // Keys are lowercased format names, so a format "ODI" reads key "odi"; an absent key
            // empties that page.
            formats.forEachIndexed { i, format -> adapters[i].updateList(rankings[format.lowercase()].orEmpty()) }
        }
        CricketApplication.mqttClient.publishNewConnection(JSONObject().apply {
            put("topic", topic)
            // "Team" asks for "rankings_team", "Player" for "rankings_player".
            put("data", "rankings_" + category.lowercase())
            put("key", category)
        }.toString())
    }

    override fun onDestroy() {
        CricketApplication.mqttClient.removeOnConnectedListener(connectedListener)
        super.onDestroy()
    }
}
