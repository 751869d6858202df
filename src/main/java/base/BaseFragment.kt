package base

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.mqtt.MQTTClient
import com.test.live.applicationclass.CricketApplication

/**
 * A page fed over MQTT: loads its data once the client is connected (at once when it already is),
 * hears when the connection drops, and unsubscribes its topics when it stops.
 */
abstract class BaseFragment<B> : Fragment() {
    var binding: B? = null

    /** Prefix of the topics on which the feed answers this app's requests. */
    val topicPrefix: String
        get() = requireContext().packageName

    /** Topics this page is subscribed to, unsubscribed when it stops. */
    val activeTopics = ArrayList<String>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val connectedListener: () -> Unit = { mainHandler.post { connected() } }

    private val disconnectedListener: () -> Unit = { mainHandler.post { onDisconnected() } }

    override fun onStart() {
        super.onStart()
        CricketApplication.mqttClient.addOnConnectedListener(connectedListener)
        CricketApplication.mqttClient.addOnDisconnectedListener(disconnectedListener)
        if (MQTTClient.connected) {
            connected()
        }
    }

    override fun onStop() {
        super.onStop()
        CricketApplication.mqttClient.removeOnConnectedListener(connectedListener)
        CricketApplication.mqttClient.removeOnDisconnectedListener(disconnectedListener)
        unloadData()
        if (MQTTClient.connected) {
            activeTopics.forEach { CricketApplication.mqttClient.unsubscribe(it) }
        }
        activeTopics.clear()
    }

    private fun connected() {
        if (view == null) return
        loadData()
        onConnected()
    }

    open fun loadData() {}

    open fun unloadData() {}

    open fun onConnected() {}

    open fun onDisconnected() {}
}
