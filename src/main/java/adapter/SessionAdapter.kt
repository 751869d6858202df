/*
 * Shows the saved session bets of one pid in a RecyclerView and puts their net result into one of
 * two TextViews once, when the adapter is built. Each row copies seven string fields of its
 * SessionItem into its views, and the edit view calls listener.onSessionRequested with the row's
 * id.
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
import model.SessionItem

/**
 * Rows of the saved session bets of one pid. The net Win/Loss sum goes to profit (loss "0") when
 * not negative, else to loss (profit "0"); a row's edit reopens the dialog in mode 1.
 */
class SessionAdapter(
    private val context: Context, private val sessions: ArrayList<SessionItem>, pid: String, profit: TextView, loss: TextView,
    private val listener: OnDialogListener
) : RecyclerView.Adapter<SessionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    init {
        /**
         * Every resultAmount must be non-null and parse as an Int. Example: "500" and "-200" sum
         * to 300, so profit shows 300 and loss "0". "-500" and "200" give -300, which shows with
         * its minus sign in loss while profit shows "0". A zero sum goes to profit.
         */
        val sum = sessions.sumOf { it.resultAmount!!.toInt() }
        (if (sum >= 0) profit else loss).text = sum.toString()
        (if (sum >= 0) loss else profit).text = "0"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_session, parent, false))

    override fun getItemCount() = sessions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val session = sessions[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.row_over).text = session.over
        view.findViewById<TextView>(R.id.row_score).text = session.matchScore
        view.findViewById<TextView>(R.id.row_bid).text = session.yourBid
        view.findViewById<TextView>(R.id.row_type).text = session.type
        view.findViewById<TextView>(R.id.row_amount).text = session.amount
        view.findViewById<TextView>(R.id.row_result).text = session.result
        view.findViewById<TextView>(R.id.row_result_amount).text = session.resultAmount
        // The id is parsed at click time and must be non-null and numeric.
        view.findViewById<View>(R.id.row_edit).setOnClickListener { listener.onSessionRequested(1, session.id!!.toInt()) }
    }
}
