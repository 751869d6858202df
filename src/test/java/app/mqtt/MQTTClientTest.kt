package app.mqtt

import android.os.Looper
import com.test.live.applicationclass.CricketApplication
import feed.FeedServer
import org.junit.Assert.assertEquals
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

    private val replies = ArrayList<String>()
    private val errors = ArrayList<Throwable>()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Before
    fun connect() {
        ProcessBuilder("bash", "-c", "pgrep -x mosquitto >/dev/null || mosquitto -c stubs/mosquitto.conf -d")
            .inheritIO().start().waitFor()
        RuntimeEnvironment.getApplication()
        idleUntil { MQTTClient.connected }
        assertTrue(MQTTClient.connected)
    }

    @Test
    fun requestIsAnsweredDecryptedOnTheMainThread() {
        val folder = Files.createTempDirectory("feed")
        Files.writeString(folder.resolve("score_7.json"), """{"score":"120/3"}""")
        FeedServer(folder).start()
        CricketApplication.mqttClient.subscribe("test/score", { errors.add(it) }) { text, json ->
            replies.add("$text ${json.getString("score")} ${Looper.myLooper() == Looper.getMainLooper()}")
        }
        CricketApplication.mqttClient.publishNewConnection("""{"topic":"test/score","data":"score_7","key":"7"}""")
        idleUntil { replies.isNotEmpty() }
        assertEquals(listOf("""{"score":"120/3"} 120/3 true"""), replies)
    }

    @Test
    fun payloadThatDoesNotDecryptReachesTheErrorCallback() {
        CricketApplication.mqttClient.subscribe("test/garbage", { errors.add(it) }) { text, _ -> replies.add(text) }
        CricketApplication.mqttClient.publish("test/garbage", "not encrypted")
        idleUntil { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertTrue(replies.isEmpty())
    }
}
