/*
 * Holds one native ad as kotlinx.serialization decodes it. Every field has a default, so an object
 * missing any key still decodes. The values are private and are read only through the same-named
 * accessor functions.
 */
package models

import kotlinx.serialization.Serializable

/** The feed's native ad. */
@Serializable
class AdModel(
    private val platform: String = "",
    private val adType: String = "",
    /** Starts with "1" while the ad is on. */
    private val status: String? = null,
    private val link: String? = null,
    private val title: String? = null,
    private val buttonText: String? = null,
    private val description: String? = null,
    private val imageUrl: String? = null,
) {
    fun platform() = platform
    fun adType() = adType
    fun status() = status
    fun link() = link
    fun title() = title
    fun buttonText() = buttonText
    fun description() = description
    fun imageUrl() = imageUrl
}
