package model

import com.test.live.R
import kotlinx.serialization.Serializable

/** The feed's ball-by-ball history of a match: innings, each a list of overs, each its balls. */
@Serializable
class BallByBall(val innings: List<List<List<MatchHistoryItem>>> = emptyList())

/** One ball of an over: "4", "6", "W", "1", "wd"..., bowled at time (epoch ms) to team. */
@Serializable
class MatchHistoryItem(
    val ball: String? = null,
    val time: Long? = null,
    val team: String? = null,
    val over: Int = 0,
    val matchType: String? = null,
) {
    val ballBackground: Int
        get() = when (ball?.uppercase()) {
            "4", "6" -> R.drawable.ball_boundary
            "W" -> R.drawable.ball_wicket
            else -> R.drawable.ball_run
        }
}
