package models

import kotlinx.serialization.Serializable

/** One market session of an innings: its over, its opening rate and the runs it closed at. */
@Serializable
class BallItem(val over: String = "", val rate: String = "", val runs: String = "")
