package app.live.model

import kotlinx.serialization.Serializable

/** A series in the feed's series list. */
@Serializable
class Series(
    val seriesId: String? = null,
    val name: String? = null,
    val image: String? = null,
)
