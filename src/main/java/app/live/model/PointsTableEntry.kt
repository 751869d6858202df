package app.live.model

import kotlinx.serialization.Serializable

/** One team's row in a series' points table, in its group. */
@Serializable
class PointsTableEntry(
    val groupName: String? = null,
    val teamName: String? = null,
    val matches: Int? = null,
    val won: Int? = null,
    val lost: Int? = null,
    val noResult: Int? = null,
    val points: Int? = null,
    val netRunRate: String? = null,
)
