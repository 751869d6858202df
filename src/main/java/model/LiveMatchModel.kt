/*
 * Carries a match from the feed both as JSON and as a Parcelable intent extra. Parceling reuses
 * the JSON: the object is written as one string with the app's shared parser and read back the
 * same way, so every serializable field crosses the parcel, including the nested SeriesInfo.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import com.test.live.applicationclass.CricketApplication
import kotlinx.serialization.Serializable

/** A match as the feed sends it; travels to LiveLineActivity as the extra "match_data". */
@Serializable
class LiveMatchModel(
    val matchId: String? = null,
    val matchKey: String? = null,
    val matchType: String = "",
    val status: String? = null,
    val startTime: String? = null,
    val seriesInfo: SeriesInfo? = null,
    val team1Name: String? = null,
    val team2Name: String? = null,
    val team1FullName: String? = null,
    val team1Code: String? = null,
    val team2Code: String? = null,
    val team1Score: String? = null,
    val team2Score: String? = null,
    val team1SecondScore: String? = null,
    val team2SecondScore: String? = null,
    val overs: String? = null,
    val tossWinner: String? = null,
    val tossDecision: String? = null,
    val header: String? = null,
    val subHeader: String? = null,
    val title: String? = null,
    val info: String? = null,
    val venue: String? = null,
    val teamOneName: String? = null,
    val teamTwoName: String? = null,
    val battingTeam: String? = null,
    val score: String? = null,
    val batterOne: String? = null,
    val batterTwo: String? = null,
    val bowler: String? = null,
    val overRuns: String? = null,
    val firstBall: String? = null,
    val ballsLeft: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields still at their defaults may be left out of the string; decoding restores them
        // from the constructor defaults.
        dest.writeString(CricketApplication.jsonParser.encodeToString(serializer(), this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveMatchModel> {
            // Throws if the parcel holds no string; keys the model does not know are skipped by
            // the parser.
            override fun createFromParcel(source: Parcel) =
                CricketApplication.jsonParser.decodeFromString(serializer(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<LiveMatchModel>(size)
        }
    }
}

/**
 * Series name and id nested in a match; fields missing from the feed stay null.
 */
@Serializable
class SeriesInfo(val name: String? = null, val seriesId: String? = null)
