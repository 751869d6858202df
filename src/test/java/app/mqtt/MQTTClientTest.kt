/*
 * Runs the app's MQTT client under Robolectric against a local mosquitto broker. Before each test,
 * the broker is started if no mosquitto process is running, the application is created, and the
 * test waits until MQTTClient.connected is set. Replies and errors are gathered by callbacks into
 * the two lists. Those callbacks are delivered through the main looper, so every wait pumps that
 * looper; without it, posted callbacks would never run.
 */
package app.mqtt

import android.os.Looper
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.test.live.applicationclass.CricketApplication
import com.test.live.utilies.Constants
import feed.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The app's MQTTClient against mosquitto (started here if absent) and the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
class MQTTClientTest {

    /**
     * JUnit makes a new instance for each test method, so both lists start empty in every test.
     */
    private val replies = ArrayList<String>()
    private val errors = ArrayList<Throwable>()

    /**
     * Polls the condition every 50 ms for up to 20 seconds, running queued main-looper tasks each
     * time. On timeout it returns quietly, and the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Before
    fun connect() {
        // pgrep -x matches the exact process name, so the daemon starts only when none is running.
        // Because of -d, waitFor returns once mosquitto has detached.
        ProcessBuilder("bash", "-c", "pgrep -x mosquitto >/dev/null || mosquitto -c stubs/mosquitto.conf -d")
            .inheritIO().start().waitFor()
        RuntimeEnvironment.getApplication()
        // Connecting happens off the test thread, so the flag is waited on, not read straight
        // away.
        idleUntil { MQTTClient.connected }
        assertTrue(MQTTClient.connected)
    }

    @Test
    fun requestIsAnsweredDecryptedOnTheMainThread() {
        // The file name without .json is the "data" value of the request below. For "score_7",
        // FeedServer publishes this file's bytes, encrypted, to the request's topic.
        val folder = Files.createTempDirectory("feed")
        Files.writeString(folder.resolve("score_7.json"), """{"score":"120/3"}""")
        FeedServer(folder).start()
        // Each reply records the decrypted text, its "score" field and whether the callback ran on
        // the main looper.
        CricketApplication.mqttClient.subscribe("test/score", { errors.add(it) }) { text, json ->
            replies.add("$text ${json.getString("score")} ${Looper.myLooper() == Looper.getMainLooper()}")
        }
        // This is published only after subscribe, so the answer cannot arrive before a handler
        // exists.
        CricketApplication.mqttClient.publishNewConnection("""{"topic":"test/score","data":"score_7","key":"7"}""")
        idleUntil { replies.isNotEmpty() }
        // Traced: the text is the file as written, score is 120/3, and true shows delivery on the
        // main thread.
        assertEquals(listOf("""{"score":"120/3"} 120/3 true"""), replies)
    }

    @Test
    fun payloadThatDoesNotDecryptReachesTheErrorCallback() {
        // A plain-text payload fails decryption, so only the error callback should fire, and
        // exactly once.
        CricketApplication.mqttClient.subscribe("test/garbage", { errors.add(it) }) { text, _ -> replies.add(text) }
        CricketApplication.mqttClient.publish("test/garbage", "not encrypted")
        idleUntil { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertTrue(replies.isEmpty())
    }

    @Test
    fun brokerClosingTheConnectionIsReportedAndTheClientConnectsAgain() {
        // The counter is incremented by the listener each time the app's client reports a dropped
        // connection.
        var dropped = 0
        val listener: () -> Unit = { dropped++ }
        CricketApplication.mqttClient.addOnDisconnectedListener(listener)
        // A second client with the same identifier takes the session over, so the broker drops ours.
        val id = MQTTClient::class.java.getDeclaredField("sharedClientId").apply { isAccessible = true }.get(null) as String
        // This uses the same broker, credentials and client identifier as the app, so the broker
        // treats it as the same session.
        val other = Mqtt5Client.builder().serverHost(Constants.brokerHost).serverPort(Constants.brokerPort).identifier(id)
            .simpleAuth().username(Constants.brokerUser).password(Constants.brokerPassword.toByteArray()).applySimpleAuth()
            .buildBlocking()
        other.connect()
        idleUntil { dropped > 0 }
        // The second client leaves so the app's reconnect is not taken over again.
        other.disconnect()
        assertEquals(1, dropped)
        // This is read right after the drop, before automatic reconnection has had time to finish.
        assertFalse(MQTTClient.connected)
        idleUntil { MQTTClient.connected }
        // The listener is removed so later disconnects do not touch this test's counter.
        CricketApplication.mqttClient.removeOnDisconnectedListener(listener)
        assertTrue(MQTTClient.connected)
    }
}
