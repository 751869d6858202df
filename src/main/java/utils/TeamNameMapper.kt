package utils

/** Full team names for the feed's team codes; an unknown code is shown as it is. */
object TeamNameMapper {
    private val names = mapOf(
        "IND" to "India", "AUS" to "Australia", "ENG" to "England", "PAK" to "Pakistan",
        "RSA" to "South Africa", "NZ" to "New Zealand", "SL" to "Sri Lanka", "WI" to "West Indies",
        "BAN" to "Bangladesh", "AFG" to "Afghanistan", "ZIM" to "Zimbabwe", "IRE" to "Ireland",
    )

    fun nameFor(code: String?): String? = names[code?.uppercase()] ?: code
}
