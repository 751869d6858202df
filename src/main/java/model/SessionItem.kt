package model

/** One stored session bet: UP/Down bid against the match score, with its Win/Loss amount. */
class SessionItem {
    var id: String? = null
    var pid: String? = null
    var over: String? = null
    var matchScore: String? = null
    var yourBid: String? = null
    var amount: String? = null
    var type: String? = null
    var result: String? = null
    var resultAmount: String? = null
}
