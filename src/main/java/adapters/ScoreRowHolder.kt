package adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.test.live.R

/** A row of the scorecard's batting or bowling table: name over detail, then five columns. */
class ScoreRowHolder(activity: Activity, parent: ViewGroup) : RecyclerView.ViewHolder(
    activity.layoutInflater.inflate(R.layout.item_score_row, parent, false)
) {
    private val texts = listOf(
        R.id.tvName, R.id.tvDetail, R.id.tvCol1, R.id.tvCol2, R.id.tvCol3, R.id.tvCol4, R.id.tvCol5
    ).map { itemView.findViewById<TextView>(it) }

    fun bind(vararg values: Any?) =
        texts.zip(values).forEach { (view, value) -> view.text = value?.toString() ?: "" }
}
