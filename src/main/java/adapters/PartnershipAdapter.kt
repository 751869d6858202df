/*
 * Hands each partnership of a fixed list to a PartnershipItemBinding; the binding, not this
 * adapter, turns the item into view content.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.live.binding.PartnershipItemBinding
import model.PartnershipItem

/** The partnerships of an innings, one item_partnership row each. */
class PartnershipAdapter(private val activity: Activity, private val items: List<PartnershipItem>) :
    RecyclerView.Adapter<PartnershipAdapter.Holder>() {
    class Holder(val binding: PartnershipItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PartnershipItemBinding.inflate(activity.layoutInflater, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // executePendingBindings applies the new item before the row is drawn, so a recycled row
        // does not briefly show the previous item.
        holder.binding.setItem(items[position])
        holder.binding.executePendingBindings()
    }
}
