package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import models.Batter

/** Batting rows of an innings: name and dismissal, R, B, 4s, 6s, SR. */
class BatterAdapter(private val activity: Activity, private val batters: List<Batter>) :
    RecyclerView.Adapter<ScoreRowHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScoreRowHolder(activity, parent)

    override fun getItemCount() = batters.size

    override fun onBindViewHolder(holder: ScoreRowHolder, position: Int) = with(batters[position]) {
        holder.bind(name, dismissal, runs, balls, fours, sixes, strikeRate)
    }
}
