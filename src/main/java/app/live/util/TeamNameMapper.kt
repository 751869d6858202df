package app.live.util

/** Team names by team code. */
object TeamNameMapper {
    private val names = mapOf("IND" to "India", "AUS" to "Australia", "ENG" to "England", "PAK" to "Pakistan")

    /** The name of a team code such as "IND"; the code itself for a team not listed. */
    fun nameFor(code: String): String = names[code.uppercase()] ?: code
}
