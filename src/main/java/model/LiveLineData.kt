package model

import kotlinx.serialization.Serializable

/**
 * The live line's score as the feed sends it: header lines, batsmen, bowler and the last six balls
 * (bound by LiveLineBindingImpl), and the raw figures the page computes rates from. Numbers are
 * strings, as the feed sends them.
 */
@Serializable
class LiveLineData(
    val headerTitle: String? = null,
    val headerSubtitle: String? = null,
    val headerLine1: String? = null,
    val headerLine2: String? = null,
    val headerLine3: String? = null,
    val headerLine4: String? = null,
    val headerLine5: String? = null,
    val headerLine6: String? = null,
    val headerLine7: String? = null,
    val headerLine8: String? = null,
    val batsman1Name: String? = null,
    val batsman1Runs: String? = null,
    val batsman1Balls: String? = null,
    val batsman1Fours: String? = null,
    val batsman1Sixes: String? = null,
    val batsman1StrikeRate: String? = null,
    val batsman2Name: String? = null,
    val batsman2Runs: String? = null,
    val batsman2Balls: String? = null,
    val batsman2Fours: String? = null,
    val batsman2Sixes: String? = null,
    val batsman2StrikeRate: String? = null,
    val bowlerName: String? = null,
    val bowlerOvers: String? = null,
    val bowlerMaidens: String? = null,
    val bowlerRuns: String? = null,
    val bowlerWickets: String? = null,
    val bowlerEconomy: String? = null,
    /** The last six balls, oldest first; when present it holds six entries. */
    val recentBalls: ArrayList<String>? = null,
    private val battingTeam: String = "",
    private val bowlingTeam: String = "",
    private val commentary: String = "",
    /** "strick_1" when batsman 1 is on strike. */
    private val striker: String = "",
    /** "overs.balls" bowled; the ball count in a 100-ball match. */
    private val overs: String = "",
    private val score: String = "",
    private val wickets: String = "",
    private val target: String = "",
    private val totalBalls: String = "",
    private val matchOvers: String = "",
    private val firstInningsRuns: String = "",
    private val opponentFirstInningsRuns: String = "",
    private val opponentSecondInningsRuns: String = "",
) {
    fun lastBalls() = recentBalls ?: arrayListOf()
    fun battingTeam() = battingTeam
    fun bowlingTeam() = bowlingTeam
    fun commentary() = commentary
    fun striker() = striker
    fun overs() = overs
    fun score() = score
    fun wickets() = wickets
    fun target() = target
    fun totalBalls() = totalBalls
    fun matchOvers() = matchOvers
    fun firstInningsRuns() = firstInningsRuns
    fun opponentFirstInningsRuns() = opponentFirstInningsRuns
    fun opponentSecondInningsRuns() = opponentSecondInningsRuns
}
