package model

import kotlinx.serialization.Serializable

/** The feed's match lists (a page's matches, or the matches a "liveline" push changes). */
@Serializable
class MatchesResponse(val data: Data = Data()) {
    @Serializable
    class Data(
        val ongoing: List<LiveMatchModel>? = null,
        val upcoming: List<LiveMatchModel>? = null,
        val completed: List<LiveMatchModel>? = null,
    )
}
