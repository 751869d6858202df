package app.liveline

import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import model.LiveMatchModel
import org.json.JSONObject

/**
 * Subscribes to <name>_<matchKey>, then asks the feed for it; the feed answers there, and publishes
 * it there again whenever it changes.
 */
fun BaseFragment<*>.requestMatchData(name: String, match: LiveMatchModel, onMessage: (String) -> Unit) {
    val topic = "${name}_${match.matchKey}"
    CricketApplication.mqttClient.subscribe(topic, { it.printStackTrace() }) { message, _ -> onMessage(message) }
    activeTopics.add(topic)
    CricketApplication.mqttClient.publishNewConnection(
        JSONObject().put("topic", topic).put("data", topic)
            .put("key", match.matchKey).toString()
    )
}
