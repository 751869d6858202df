/*
 * Keeps its own list of upcoming matches and binds each to a MatchItemBinding. replaceItems swaps
 * the whole list, while setMatches only overwrites entries whose matchId is already present.
 * Binding hides both score rows, sets each team logo from its team code, and makes the card open
 * LiveLineActivity with the match in the "match_data" extra.
 */
package app.live.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.live.binding.MatchItemBinding
import app.live.util.TeamLogoMapper
import com.test.live.activity.LiveLineActivity
import model.LiveMatchModel

/** Upcoming matches: teams, logos and start time; a tap opens the match's live line. */
class MatchAdapter(private val activity: Activity) : RecyclerView.Adapter<MatchAdapter.MatchViewHolder>() {
    class MatchViewHolder(val binding: MatchItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<LiveMatchModel>()

    fun replaceItems(matches: List<LiveMatchModel>) {
        /**
         * Items are copied, so later changes to the caller's list do not reach the adapter.
         */
        items.clear()
        items.addAll(matches)
        notifyDataSetChanged()
    }

    /** Shows the new state of the listed matches that are in this list (same matchId). */
    fun setMatches(matches: List<LiveMatchModel>) {
        for (match in matches) {
            // Example: items A(1), B(2) and incoming B'(2), C(3) leave A, B', and C is dropped. If
            // items holds duplicate ids, only the first is replaced.
            val index = items.indexOfFirst { it.matchId == match.matchId }
            if (index >= 0) items[index] = match
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MatchViewHolder(MatchItemBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        val match = items[position]
        holder.binding.setItem(match)
        holder.binding.llScoreTop.visibility = View.GONE
        holder.binding.llScoreBottom.visibility = View.GONE
        // A null team code is looked up as an empty string.
        holder.binding.finTeam1LogoTest.setImageResource(TeamLogoMapper.logoFor(match.team1Code.orEmpty()))
        holder.binding.finTeam2LogoTest.setImageResource(TeamLogoMapper.logoFor(match.team2Code.orEmpty()))
        holder.binding.matchCard.setOnClickListener {
            activity.startActivity(Intent(activity, LiveLineActivity::class.java).putExtra("match_data", match))
        }
    }
}
