/*
 * Shows one text line per BallItem. The root view of item_market_session must itself be a
 * TextView, or the cast in onCreateViewHolder throws ClassCastException. update replaces the whole
 * list and redraws every row.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.test.live.R
import models.BallItem

/** The market sessions of one innings: over, opening rate and the runs each closed at. */
class SessionAdapter(private val context: Context, private var items: ArrayList<BallItem>) :
    RecyclerView.Adapter<SessionAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun update(list: ArrayList<BallItem>) {
        /**
         * The adapter keeps a reference to the given list, so later changes to that list appear
         * only after another notify.
         */
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(R.layout.item_market_session, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Example: over 10, rate 48 and runs 52 show as "10 Over   48   52", with three spaces
        // between the parts.
        holder.text.text = "${item.over} Over   ${item.rate}   ${item.runs}"
    }

    override fun getItemCount() = items.size
}
