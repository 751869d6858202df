/*
 * Shows each string as one row of the platform's simple_list_item_1 layout.
 */
package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One line of text per string (an innings' notes). */
class StringAdapter(private val activity: Activity, private val items: List<String>) :
    RecyclerView.Adapter<StringAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        activity.layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holder caches no view, so text1 is looked up on every bind; an empty string gives an
        // empty row.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = items[position]
    }
}
