package models

import kotlinx.serialization.Serializable
import model.LiveLineData
import model.MatchSummary

/** A live line message of the feed: {"data": {"score", "summary", "sessions"}}, each part optional. */
@Serializable
class LiveMessage(private val data: Data = Data()) {
    fun data() = data

    @Serializable
    class Data(
        private val score: LiveLineData? = null,
        private val summary: MatchSummary? = null,
        private val sessions: Sessions? = null,
    ) {
        fun score() = score
        fun summary() = summary
        fun sessions() = sessions
    }

    /** The two market session lists (one per innings). */
    @Serializable
    class Sessions(
        private val sessionList1: ArrayList<BallItem>? = null,
        private val sessionList2: ArrayList<BallItem>? = null,
    ) {
        fun sessionList1() = sessionList1
        fun sessionList2() = sessionList2
    }
}
