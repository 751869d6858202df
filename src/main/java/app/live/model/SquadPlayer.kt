/*
 * Nested serializable types for the squads payload: Squads lists each team's Squad, which lists
 * SquadPlayer entries, each with a PlayerRole. Every property has a default, so keys missing from
 * the JSON decode as null, false, an empty list or a default role.
 */
package app.live.model

import kotlinx.serialization.Serializable

/** The feed's squads of a match, one per team. */
@Serializable
class Squads(val squads: List<Squad> = emptyList())

@Serializable
class Squad(val team: String? = null, val players: List<SquadPlayer> = emptyList())

@Serializable
class SquadPlayer(
    val name: String? = null,
    val captain: Boolean? = false,
    val viceCaptain: Boolean? = false,
    val wicketKeeper: Boolean? = false,
    val role: PlayerRole = PlayerRole(),
    val battingStyle: String? = null,
    val bowlingStyle: String? = null,
)

@Serializable
class PlayerRole(
    val batsman: Boolean? = false,
    val bowler: Boolean? = false,
    val allRounder: Boolean? = false,
    val wicketKeeper: Boolean? = false,
)
