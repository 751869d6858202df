package model

/** One stored Khai/Lagai entry; khaiWin and lagaiWin are its gain if Team1 or Team2 wins. */
class MatchRecord {
    var id: String? = null
    var pid: String? = null
    var rate: String? = null
    var amount: String? = null
    var side: String? = null
    var team: String? = null
    var khaiWin: String? = null
    var lagaiWin: String? = null
    var lagaiLoss: String? = null
}
