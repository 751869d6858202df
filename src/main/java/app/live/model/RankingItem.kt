package app.live.model

import kotlinx.serialization.Serializable

/** One row of the feed's rankings: a team (teamName) or a player (playerName, of teamName). */
@Serializable
data class RankingItem(
    val id: String? = null,
    val rank: String? = null,
    val rating: Int = 0,
    val teamName: String? = null,
    val playerName: String? = null
)
