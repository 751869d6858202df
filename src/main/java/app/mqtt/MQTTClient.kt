/*
 * Keeps one process-wide MQTT 5 async connection that every instance reuses, with the connected
 * flag, listener lists and queued retries held in the companion object. The first construction
 * builds the shared client, and any construction while the flag is false sends a connect. The
 * connect and disconnect callbacks flip the flag, notify listeners, schedule reconnects and replay
 * queued publishes. subscribe, publish and unsubscribe throw ClientNotConnectedException while the
 * flag is false. Received payloads are read as Base64 AES-CBC ciphertext and decrypted with the
 * configured key and IV, then handed over as text and as a parsed JSONObject.
 */
package app.mqtt

import android.util.Log
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.datatypes.MqttUtf8String
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.test.live.utilies.Constants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Base64
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class MQTTClient(
    host: String,
    username: String,
    password: String,
    port: Int
) {
    private lateinit var client: Mqtt5AsyncClient
    /**
     * The IV is the UTF-8 bytes of Constants.SecretIv; AES-CBC needs exactly 16 bytes, and any
     * other length makes Cipher.init in decrypt throw InvalidAlgorithmParameterException, which
     * decrypt does not catch.
     */
    private val iv: IvParameterSpec = IvParameterSpec(Constants.SecretIv!!.toByteArray(StandardCharsets.UTF_8))
    init {
        if (sharedClient == null) {
            // The identifier is created once from the current time and kept, so later client
            // builds in this process use the same id; with cleanStart(false) the broker can resume
            // that session.
            if (sharedClientId == null) {
                sharedClientId = System.currentTimeMillis().toString()
            }
            sharedClient = Mqtt5Client.builder()
                .serverHost(host)
                .serverPort(port)
                .simpleAuth()
                .username(username)
                .password(password.toByteArray())
                .applySimpleAuth()
                .identifier(sharedClientId!!)
                .addDisconnectedListener { context ->
                    if (connected) {
                        connected = false
                        for (listener in disconnectListeners) {
                            listener()
                        }
                    }
                    // Reconnects after 5 seconds and restores subscriptions and publishes if the
                    // broker dropped the session.
                    context.reconnector.reconnect(true)
                        .delay(5L, TimeUnit.SECONDS)
                        .resubscribeIfSessionExpired(true)
                        .republishIfSessionExpired(true)
                }
                .addConnectedListener {
                    if (!connected) {
                        connected = true
                        for (listener in connectListeners) {
                            listener()
                        }
                    }
                    // Retry the publishes that failed while the connection was down
                    pendingActions.forEach { action -> action() }
                    // The list is cleared after the replay; a replayed publish that fails again
                    // adds a new retry through its own completion handler.
                    pendingActions.clear()
                }
                .buildAsync()
        }
        if (!::client.isInitialized) {
            client = sharedClient!!
        }
        // keepAlive is in seconds.
        if (!connected) client.connectWith()
            .keepAlive(5)
            .cleanStart(false)
            .send()
    }
    /**
     * The Throwable form copies only the message, using "Unknown Error" when it is null.
     */
    class ClientNotConnectedException : Exception {
        constructor(message: String) : super(message)
        constructor(throwable: Throwable) : this(message = throwable.message ?: "Unknown Error")
    }

    /**
     * Listeners are kept in the companion object, so they outlive this instance until removed.
     */
    fun addOnConnectedListener(callback: () -> Unit) {
        connectListeners.add(callback)
    }

    /**
     * ArrayList.remove matches by equals, so the same function reference that was added must be
     * passed here.
     */
    fun removeOnConnectedListener(callback: () -> Unit) {
        connectListeners.remove(callback)
    }

    fun addOnDisconnectedListener(callback: () -> Unit) {
        disconnectListeners.add(callback)
    }

    fun removeOnDisconnectedListener(callback: () -> Unit) {
        disconnectListeners.remove(callback)
    }

    /**
     * Uses QoS 0 (at most once); only the not-connected check throws to the caller, and later
     * failures go to errorHandler on the main scope.
     */
    fun subscribe(
        topic: String,
        errorHandler: (Throwable) -> Unit,
        onPublish: (String, JSONObject) -> Unit
    ) {
        if (!connected) {
            throw ClientNotConnectedException("Client is not connected")
        }
        client.subscribeWith()
            .topicFilter(topic)
            .qos(MqttQos.AT_MOST_ONCE)
            .callback { message ->
                // Each received payload is decrypted in a coroutine
                MainScope().launch {
                    try {
                        // A null result from decrypt makes the !! throw, and a payload that is not
                        // valid JSON makes JSONObject throw; both are caught below and passed to
                        // errorHandler.
                        val decryptedPayload = decrypt(
                            Constants.SecretKey!!,
                            iv,
                            message.payloadAsBytes.toString(Charsets.UTF_8)
                        )!!
                        onPublish(decryptedPayload, JSONObject(decryptedPayload))
                    } catch (e: Throwable) {
                        errorHandler(e)
                    }
                }
            }
            .send()
            .whenComplete { subAck, u ->
                if (u != null) {
                    MainScope().launch { errorHandler(ClientNotConnectedException(u)) }
                    return@whenComplete
                }
                Log.i(TAG, "Subscribed to $topic")
                Log.i(TAG, "Reason code : ${subAck.reasonCodes}")
            }
    }

    /**
     * Unlike received payloads, the outgoing message is sent as its plain UTF-8 bytes. On a failed
     * send, a retry closure is queued and runs at the next connected callback.
     */
    fun publish(topic: String, message: String) {
        if (!connected) {
            throw ClientNotConnectedException("Client is not connected")
        }
        client.publishWith()
            .topic(topic)
            .payload(message.toByteArray())
            .contentType(MqttUtf8String.of("JSON"))
            .send()
            .whenComplete { publishResult, throwable ->
                throwable?.let {
                    pendingActions.add { publish(topic, message) }
                } ?: run {
                    Log.i(TAG, "Message published successfully to topic: $topic")
                }
            }
    }

    fun publishNewConnection(message: String) {
        // Publishes to the fixed topic "newConnection".
        publish("newConnection",message)
    }

    fun unsubscribe(topic: String) {
        if (!connected) {
            throw ClientNotConnectedException("Client is not connected")
        }
        // A failed unsubscribe throws inside the completion callback.
        client.unsubscribeWith()
            .topicFilter(topic)
            .send()
            .whenComplete { unsuback, throwable ->
                if (throwable != null)
                    throw ClientNotConnectedException(throwable)
                Log.i(TAG, "Unsubscribed from $topic")
                Log.i(TAG, "reasonCode :${unsuback.reasonCodes}")
            }
    }

    companion object Companion {
        // One client is shared by every MQTTClient, and so are its listeners and retries.
        private val connectListeners = ArrayList<() -> Unit>()
        private val disconnectListeners = ArrayList<() -> Unit>()
        private val pendingActions: ArrayList<() -> Unit> = ArrayList()
        private var sharedClient: Mqtt5AsyncClient? = null
        private var sharedClientId: String? = null
        /**
         * Public and mutable, and shared by all instances and the callbacks above.
         */
        var connected = false
        var  TAG = "MQTTClient"
    }
    /**
     * Trims whitespace and control characters (every char up to ' '), decodes Base64, and decrypts
     * with AES/CBC/PKCS5Padding. It returns null for the caught crypto exceptions, for example a
     * key whose UTF-8 length is not 16, 24 or 32 bytes. Other exceptions propagate.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    public fun decrypt(
        key: String,
        iv: IvParameterSpec,
        cipherText: String?
    ): String? {
        Security.addProvider(BouncyCastleProvider())
        try {
            val skeySpec =
                SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
            val decordedValue: ByteArray?
            decordedValue = cipherText?.trim { it <= ' ' }
                ?.toByteArray(StandardCharsets.UTF_8)
            val decoded = Base64.decode(decordedValue)
            // Calls made at the same time run this block one at a time.
            synchronized(Cipher::class.java) {
                val aesCipher =
                    Cipher.getInstance("AES/CBC/PKCS5Padding")
                aesCipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
                // getOutputSize gives a buffer at least as large as the plaintext. For one 16-byte
                // block that holds "hello", ptLength ends at 5, and the rest of the buffer stays
                // zero bytes, which the trim below removes.
                val plainText = ByteArray(aesCipher.getOutputSize(decoded.size))
                var ptLength = aesCipher.update(decoded, 0, decoded.size, plainText, 0)
                ptLength += aesCipher.doFinal(plainText, ptLength)
                return String(plainText, StandardCharsets.UTF_8).trim { it <= ' ' }
            }
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
        } catch (ex: IllegalBlockSizeException) {
            ex.printStackTrace()
        } catch (ex: BadPaddingException) {
            ex.printStackTrace()
        } catch (ex: InvalidKeyException) {
            ex.printStackTrace()
        } catch (ex: NoSuchPaddingException) {
            ex.printStackTrace()
        } catch (ex: NoSuchAlgorithmException) {
            ex.printStackTrace()
        } catch (ex: ShortBufferException) {
            ex.printStackTrace()
        }
        return null
    }
}
