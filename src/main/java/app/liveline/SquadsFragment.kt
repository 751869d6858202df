/*
 * Shows a match's two squads from a plainly inflated view rather than a binding class, looking
 * each view up by id on every update. The match is read from the intent in onCreate. loadData
 * subscribes through requestMatchData, so each squads message runs showSquads again.
 */
package app.liveline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.live.adapter.SquadAdapter
import app.live.model.Squads
import base.BaseFragment
import com.test.live.R
import com.test.live.applicationclass.CricketApplication
import model.LiveMatchModel

/** Squads page of a match: both teams' players with their roles. */
class SquadsFragment : BaseFragment<View>() {
    private lateinit var matchData: LiveMatchModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchData = requireActivity().intent.getParcelableExtra("match_data")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflater.inflate(R.layout.fragment_squads, container, false)
        return binding!!
    }

    override fun loadData() = requestMatchData("squads", matchData, ::showSquads)

    /** Shows the feed's squads; the text says so when there are none. */
    fun showSquads(message: String) {
        val squads = CricketApplication.jsonParser.decodeFromString(Squads.serializer(), message).squads
        // Returns without updating anything when no view is held.
        val view = binding ?: return
        view.findViewById<TextView>(R.id.txtNoSquads).visibility = if (squads.isEmpty()) View.VISIBLE else View.GONE
        // The first squad fills the tvTeam1 and rvTeam1 pair and the second fills tvTeam2 and
        // rvTeam2; any further squads are not shown. A missing squad leaves a null team name and
        // hands a null player list to the adapter.
        listOf(R.id.tvTeam1 to R.id.rvTeam1, R.id.tvTeam2 to R.id.rvTeam2).forEachIndexed { i, (team, list) ->
            view.findViewById<TextView>(team).text = squads.getOrNull(i)?.team
            view.findViewById<RecyclerView>(list).adapter = SquadAdapter(requireActivity(), squads.getOrNull(i)?.players)
        }
    }
}
