package models

import kotlinx.serialization.Serializable
import model.PartnershipItem

/** The full scorecard of a match, as the feed sends it on scorecards_live_<matchKey>. */
@Serializable
class Scorecard(val innings: List<Innings>? = null)

@Serializable
class Innings(
    val team: Team? = null,
    val totals: Totals? = null,
    val summary: List<String> = emptyList(),
    val batters: List<Batter>? = null,
    val bowlers: List<Bowler>? = null,
    val notes: List<String>? = null,
    val partnerships: List<PartnershipItem>? = null,
)

/** The batting side of an innings. */
@Serializable
class Team(
    val name: String? = null,
    val shortName: String? = null,
    val runs: Int = 0,
    val wickets: Int = 0,
    val overs: String = "0",
    val balls: Int = 0,
) {
    /** "runs/wickets (overs ov)"; a "100b" match counts balls instead of overs. */
    fun scoreFor(matchType: String) =
        if (matchType == "100b") "$runs/$wickets ($balls b)" else "$runs/$wickets ($overs ov)"
}

@Serializable
class Totals(
    val total: Int = 0,
    val byes: Int = 0,
    val legByes: Int = 0,
    val wides: Int = 0,
    val noBalls: Int = 0,
    val penalty: Int = 0,
    val fours: Int = 0,
    val sixes: Int = 0,
)

@Serializable
class Batter(
    val name: String? = null,
    val dismissal: String? = null,
    val runs: Int = 0,
    val balls: Int = 0,
    val fours: Int = 0,
    val sixes: Int = 0,
    val strikeRate: String? = null,
)

/** overs, maidens and economy are balls, dots and runs per ball in a "100b" match. */
@Serializable
class Bowler(
    val name: String? = null,
    val overs: String? = null,
    val maidens: Int = 0,
    val runs: Int = 0,
    val wickets: Int = 0,
    val economy: String? = null,
)
