package com.test.live.utilies

/**
 * Settings of the feed connection and of the spoken commentary. The broker's address is a setting
 * (system property live.broker.host / live.broker.port), pointing at this machine by default.
 */
object Constants {
    @JvmField
    var brokerHost: String = System.getProperty("live.broker.host", "localhost")

    @JvmField
    var brokerPort: Int = System.getProperty("live.broker.port", "1883").toInt()

    @JvmField
    var brokerUser: String = "liveline"

    @JvmField
    var brokerPassword: String = "liveline"

    /** AES key and IV (16 bytes each) of the feed's payloads. */
    @JvmField
    var SecretKey: String? = "L1veL1neFeedKey!"

    @JvmField
    var SecretIv: String? = "L1veL1neFeedIv16"

    const val languageKey = "language"
    const val languageHindi = "hindi"
    const val languageEnglish = "english"
    const val voiceKey = "voice"
    const val voiceMale = "male"
    const val voiceFemale = "female"
}
