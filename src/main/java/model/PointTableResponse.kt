package model

import app.live.model.PointsTableEntry
import kotlinx.serialization.Serializable

/** A series' points table, every group's rows in one list. */
@Serializable
class PointTableResponse(val pointTable: List<PointsTableEntry> = emptyList())
