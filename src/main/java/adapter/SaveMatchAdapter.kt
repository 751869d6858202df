/*
 * Shows the saved entries of one pid in a RecyclerView and fills two totals TextViews once, when
 * the adapter is built. Each row copies six string fields of its MatchRecord into its views, and
 * the row's edit view calls listener.openDialog with the entry's id.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.test.live.R
import listener.OnDialogListener
import model.MatchRecord

/**
 * Rows of the Khai/Lagai entries of one pid. The totals views get the summed gain if Team1 wins
 * (kharcha) and if Team2 wins (lcost); a row's edit reopens the dialog in mode 1.
 */
class SaveMatchAdapter(
    private val context: Context, private val matches: ArrayList<MatchRecord>, kharcha: TextView, lcost: TextView,
    pid: Int, private val listener: OnDialogListener
) : RecyclerView.Adapter<SaveMatchAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Totals are set only here, so later changes to matches do not update kharcha or lcost. Every
     * khaiWin and lagaiWin must be non-null and parse as an Int, or !! or toInt throws. For
     * example, khaiWin values "100" and "-40" give 60.
     */
    init {
        kharcha.text = matches.sumOf { it.khaiWin!!.toInt() }.toString()
        lcost.text = matches.sumOf { it.lagaiWin!!.toInt() }.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_save_match, parent, false))

    override fun getItemCount() = matches.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val match = matches[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.row_team).text = match.team
        view.findViewById<TextView>(R.id.row_side).text = match.side
        view.findViewById<TextView>(R.id.row_rate).text = match.rate
        view.findViewById<TextView>(R.id.row_amount).text = match.amount
        view.findViewById<TextView>(R.id.row_khai_win).text = match.khaiWin
        view.findViewById<TextView>(R.id.row_lagai_win).text = match.lagaiWin
        // The id is read when the row is clicked, not when it is bound, and it must be non-null
        // and numeric.
        view.findViewById<View>(R.id.row_edit).setOnClickListener { listener.openDialog(1, match.id!!.toInt()) }
    }
}
