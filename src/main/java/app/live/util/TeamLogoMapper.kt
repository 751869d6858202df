package app.live.util

import com.test.live.R

/** Logos of the known teams by team code (e.g. "IND"); 0 for a team without one. */
class TeamLogoMapper {
    private val logos = mapOf(
        "IND" to R.drawable.logo_ind, "AUS" to R.drawable.logo_aus, "ENG" to R.drawable.logo_eng,
        "NZ" to R.drawable.logo_nz, "RSA" to R.drawable.logo_rsa, "SL" to R.drawable.logo_sl,
        "PAK" to R.drawable.logo_pak, "WI" to R.drawable.logo_wi, "BAN" to R.drawable.logo_ban,
        "AFG" to R.drawable.logo_afg, "ZIM" to R.drawable.logo_zim
    )

    fun getLogoResId(code: String): Int = logos[code] ?: 0

    companion object {
        @JvmField
        val resolver = TeamLogoMapper()

        fun logoFor(code: String) = resolver.getLogoResId(code)
    }
}
