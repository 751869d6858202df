package model

import app.live.model.Series
import kotlinx.serialization.Serializable

/** The feed's list of series. */
@Serializable
class SeriesResponse(val data: Data = Data()) {
    @Serializable
    class Data(val series: List<Series>? = null)
}
