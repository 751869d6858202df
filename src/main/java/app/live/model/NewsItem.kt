/*
 * Carries one news story that kotlinx serialization can decode and that can pass between Android
 * components as a Parcelable. The parcel form is written and read field by field in a fixed order.
 */
package app.live.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** One news story of the feed; travels to NewsDetailActivity as the extra "NESW_ID". */
@Serializable
data class NewsItem(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val date: Long? = null,
    val time: String? = null,
    val source: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel. date uses writeValue so
     * that a null Long survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeValue(date)
        dest.writeString(time)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsItem> {
            // readValue with the Long class loader returns the boxed value or null, matching the
            // writeValue above; the five strings are read back in the order they were written.
            override fun createFromParcel(parcel: Parcel) = NewsItem(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<NewsItem>(size)
        }
    }
}
