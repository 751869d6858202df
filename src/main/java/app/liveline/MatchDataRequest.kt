package app.liveline

import base.BaseFragment
import com.test.live.applicationclass.CricketApplication
import model.LiveMatchModel
import org.json.JSONObject

/** Subscribes to <topicPrefix>/<name>, then asks the feed to answer there with <name>_<matchKey>. */
fun BaseFragment<*>.requestMatchData(name: String, match: LiveMatchModel, onMessage: (String) -> Unit) {
    val topic = "$topicPrefix/$name"
    CricketApplication.mqttClient.subscribe(topic, { it.printStackTrace() }) { message, _ -> onMessage(message) }
    activeTopics.add(topic)
    CricketApplication.mqttClient.publishNewConnection(
        JSONObject().put("topic", topic).put("data", "${name}_${match.matchKey}")
            .put("key", match.matchKey).toString()
    )
}
