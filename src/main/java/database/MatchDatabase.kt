/*
 * Keeps two tables in one SQLite file: Khai/Lagai entries in matches and session bets in sessions,
 * each row tagged with its match pid. Writers build ContentValues through shared helpers and
 * return whether a row was written or changed; readers share one query helper that maps every
 * cursor row in id order, and the newest-id and summed-result lookups fall back to 0 when nothing
 * matches.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import model.MatchRecord
import model.SessionItem

/** SQLite store of the Khai/Lagai entries and the session bets, each kept under its match pid. */
class MatchDatabase(context: Context) : SQLiteOpenHelper(context, "khai_lagai.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The read helpers fetch all columns by position, so the column order here must match
        // readMatches and readSessions.
        db.execSQL("CREATE TABLE matches (id INTEGER PRIMARY KEY AUTOINCREMENT, pid TEXT, rate TEXT, amount TEXT, side TEXT, team TEXT, khai_win INTEGER, lagai_win INTEGER, lagai_loss INTEGER, date TEXT)")
        db.execSQL("CREATE TABLE sessions (id INTEGER PRIMARY KEY AUTOINCREMENT, pid TEXT, over_no TEXT, match_score TEXT, your_bid TEXT, amount TEXT, type TEXT, result_amount INTEGER, result TEXT)")
    }

    /**
     * The schema version is 1, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * insert returns -1 on failure, so this is true only when a row was added.
     */
    fun insertMatch(pid: String?, rate: String?, amount: String?, side: String?, team: String?, khaiWin: Int, lagaiWin: Int, lagaiLoss: Int, date: String?) =
        writableDatabase.insert("matches", null, matchValues(rate, amount, side, team, khaiWin, lagaiWin, lagaiLoss).apply { put("pid", pid); put("date", date) }) != -1L

    /**
     * Matches on both id and pid, so a pid that does not fit the id changes nothing and returns
     * false.
     */
    fun updateMatch(id: Int, pid: Int, rate: String?, amount: String?, side: String?, team: String?, khaiWin: Int, lagaiWin: Int, lagaiLoss: Int) =
        writableDatabase.update("matches", matchValues(rate, amount, side, team, khaiWin, lagaiWin, lagaiLoss), "id = ? AND pid = ?", arrayOf("$id", "$pid")) > 0

    fun getMatchCount() = DatabaseUtils.queryNumEntries(readableDatabase, "matches").toInt()

    /** Id of the newest entry stored under this pid. */
    fun findMatchId(pid: Int) = DatabaseUtils.longForQuery(readableDatabase, "SELECT IFNULL(MAX(id), 0) FROM matches WHERE pid = ?", arrayOf("$pid")).toInt()

    fun getMatchRecords(id: Int) = readMatches("id", "$id")

    fun getAllSaveMatchesDetail(pid: Int) = readMatches("pid", "$pid")

    /**
     * resultAmount goes in as text to an INTEGER column; SQLite's affinity stores numeric text as
     * an integer, which getSumAmount adds up. For example, results 200 and -150 under one pid sum
     * to 50.
     */
    fun insertSession(pid: String?, over: String?, matchScore: String?, yourBid: String?, amount: String?, type: String?, resultAmount: Int, result: String?) =
        writableDatabase.insert("sessions", null, sessionValues(over, matchScore, yourBid, amount, type, "$resultAmount", result).apply { put("pid", pid) }) != -1L

    /**
     * Leaves pid unchanged; only the row with this id is touched.
     */
    fun updateSession(id: Int, over: String?, matchScore: String?, yourBid: String?, amount: String?, type: String?, resultAmount: String?, result: String?) =
        writableDatabase.update("sessions", sessionValues(over, matchScore, yourBid, amount, type, resultAmount, result), "id = ?", arrayOf("$id")) > 0

    /** Id of the newest session stored under this pid. */
    fun findSessionId(pid: Int) = DatabaseUtils.longForQuery(readableDatabase, "SELECT IFNULL(MAX(id), 0) FROM sessions WHERE pid = ?", arrayOf("$pid")).toInt()

    /** Net Win/Loss amount of all sessions under this pid. */
    fun getSumAmount(pid: Int) = DatabaseUtils.longForQuery(readableDatabase, "SELECT IFNULL(SUM(result_amount), 0) FROM sessions WHERE pid = ?", arrayOf("$pid")).toInt()

    fun getSessionById(id: Int) = readSessions("id", "$id")

    fun getSessionsByPid(pid: String) = readSessions("pid", pid)

    private fun matchValues(rate: String?, amount: String?, side: String?, team: String?, khaiWin: Int, lagaiWin: Int, lagaiLoss: Int) = ContentValues().apply {
        put("rate", rate); put("amount", amount); put("side", side); put("team", team)
        put("khai_win", khaiWin); put("lagai_win", lagaiWin); put("lagai_loss", lagaiLoss)
    }

    private fun sessionValues(over: String?, matchScore: String?, yourBid: String?, amount: String?, type: String?, resultAmount: String?, result: String?) = ContentValues().apply {
        put("over_no", over); put("match_score", matchScore); put("your_bid", yourBid); put("amount", amount)
        put("type", type); put("result_amount", resultAmount); put("result", result)
    }

    /**
     * Queries all columns, filtered on one column and sorted by id ascending; the sequence ends at
     * the first failed moveToNext, and use closes the cursor even if mapping throws. No match
     * gives an empty list.
     */
    private fun <T> read(table: String, column: String, value: String, row: (Cursor) -> T): List<T> =
        readableDatabase.query(table, null, "$column = ?", arrayOf(value), null, null, "id").use { c ->
            generateSequence { if (c.moveToNext()) row(c) else null }.toList()
        }

    private fun readMatches(column: String, value: String) = read("matches", column, value) { c ->
        MatchRecord().apply {
            // Indexes 0 to 8 follow onCreate's column order; the date column is not read, and
            // getString returns integer columns as text.
            id = c.getString(0); pid = c.getString(1); rate = c.getString(2); amount = c.getString(3); side = c.getString(4)
            team = c.getString(5); khaiWin = c.getString(6); lagaiWin = c.getString(7); lagaiLoss = c.getString(8)
        }
    }

    private fun readSessions(column: String, value: String) = read("sessions", column, value) { c ->
        SessionItem().apply {
            id = c.getString(0); pid = c.getString(1); over = c.getString(2); matchScore = c.getString(3); yourBid = c.getString(4)
            amount = c.getString(5); type = c.getString(6); resultAmount = c.getString(7); result = c.getString(8)
        }
    }
}
