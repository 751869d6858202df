package app.live.util

import com.test.live.R

/** Team logos by team code. */
class TeamLogoMapper {
    companion object {
        private val logos = mapOf(
            "IND" to R.drawable.logo_ind,
            "AUS" to R.drawable.logo_aus,
            "ENG" to R.drawable.logo_eng,
            "PAK" to R.drawable.logo_pak,
        )

        /** The logo of a team code such as "IND"; the app icon for a team without one. */
        fun logoFor(code: String): Int = logos[code.uppercase()] ?: R.drawable.app_icon
    }
}
