package app.live.util

/** Team names by the feed's team codes; an unknown code is its own name. */
object TeamNameMapper {
    private val names = mapOf(
        "IND" to "India", "AUS" to "Australia", "ENG" to "England", "PAK" to "Pakistan",
        "RSA" to "South Africa", "NZ" to "New Zealand", "SL" to "Sri Lanka", "BAN" to "Bangladesh",
        "WI" to "West Indies", "AFG" to "Afghanistan",
    )

    fun getName(code: String): String? = names[code.uppercase()] ?: code
}
