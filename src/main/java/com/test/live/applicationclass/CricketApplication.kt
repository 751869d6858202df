package com.test.live.applicationclass

import android.app.Application
import app.mqtt.MQTTClient
import coil.ImageLoader
import com.test.live.utilies.Constants
import kotlinx.serialization.json.Json

class CricketApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        mqttClient = MQTTClient(
            Constants.brokerHost,
            Constants.brokerUser,
            Constants.brokerPassword,
            Constants.brokerPort
        )
    }

    companion object {
        private lateinit var instance: CricketApplication

        /** The one connection to the feed's broker, made when the app starts. */
        lateinit var mqttClient: MQTTClient
            private set

        /** Reads the feed's JSON; fields the app does not know are skipped. */
        val jsonParser: Json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }

        private val imageLoader: ImageLoader by lazy { ImageLoader.Builder(instance).build() }

        fun imageLoader(): ImageLoader = imageLoader
    }
}
