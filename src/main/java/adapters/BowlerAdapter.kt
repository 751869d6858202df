package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import models.Bowler

/** Bowling rows of an innings: name, O (B), M (D), R, W, ER (RPB). */
class BowlerAdapter(private val activity: Activity, private val bowlers: List<Bowler>) :
    RecyclerView.Adapter<ScoreRowHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScoreRowHolder(activity, parent)

    override fun getItemCount() = bowlers.size

    override fun onBindViewHolder(holder: ScoreRowHolder, position: Int) = with(bowlers[position]) {
        holder.bind(name, null, overs, maidens, runs, wickets, economy)
    }
}
