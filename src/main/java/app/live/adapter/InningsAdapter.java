/*
 * Shows one row per inning and keeps at most one row marked, through the shared selectedHolder
 * field. onBindViewHolder labels each row and, while nothing is selected, marks the last inning.
 * onInningClick moves the indicator to the tapped row and reports that row's 1-based inning number
 * to onInningSelected. setInningsCount decides how many rows exist.
 */
package app.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.live.util.LayoutInflaters;

import kotlin.Unit;

import app.live.binding.InningItemBinding;

public final class InningsAdapter extends RecyclerView.Adapter<InningViewHolder> {
    private int inningsCount;
    /**
     * Holder whose indicator is shown. Both onBindViewHolder and onInningClick write it, and it
     * stays null until the last row is first bound or a row is tapped.
     */
    private InningViewHolder selectedHolder;
    /**
     * Starts as the no-op listener, so onInningClick can invoke it without a null check before a
     * caller sets a real one.
     */
    private Function1<? super Integer, Unit> onInningSelected = NoOpInningListener.INSTANCE;

    public final Function1<Integer, Unit> getOnInningSelected() {
        // Unchecked cast back from the wildcard type the field is declared with.
        return (Function1<Integer, Unit>) this.onInningSelected;
    }

    public final InningViewHolder getSelectedHolder() {
        return this.selectedHolder;
    }

    public final void setOnInningSelected(Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onInningSelected = function1;
    }

    @Override
    public InningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflaters.getLayoutInflater(parent);
        InningItemBinding inflate = InningItemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.layoutInflater, parent, false)");
        InningItemBinding binding = inflate;
        return new InningViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(InningViewHolder holder, int position) {
        String suffix;
        Unit it;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The suffix follows the 0-based position, so position 2 shows "Inning 3rd" and position 5
        // shows "Inning 6th".
        switch (position) {
            case 0:
                suffix = "st";
                break;
            case 1:
                suffix = "nd";
                break;
            case 2:
                suffix = "rd";
                break;
            default:
                suffix = "th";
                break;
        }
        holder.getBinding().tvInning.setText("Inning " + (position + 1) + suffix);
        InningViewHolder selected = this.selectedHolder;
        if (selected != null) {
            // Rows are compared by adapter position, so only the row at the selected holder's
            // position shows the indicator.
            if (selected.getBindingAdapterPosition() == holder.getBindingAdapterPosition()) {
                holder.getBinding().vSelectedIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().vSelectedIndicator.setVisibility(View.GONE);
            }
            it = Unit.INSTANCE;
        } else {
            it = null;
        }
        // With nothing selected yet, the last inning starts out selected
        if (it == null) {
            // With inningsCount 4, binding position 3 shows the indicator and stores that holder,
            // so later binds take the branch above.
            if (position == this.inningsCount - 1) {
                holder.getBinding().vSelectedIndicator.setVisibility(View.VISIBLE);
                this.selectedHolder = holder;
            } else {
                holder.getBinding().vSelectedIndicator.setVisibility(View.GONE);
            }
        }
        holder.getBinding().getRoot().setOnClickListener((v) -> onInningClick(this, holder, v));
    }

    private static final void onInningClick(InningsAdapter adapter, InningViewHolder holder, View view) {
        InningViewHolder previous = adapter.selectedHolder;
        if (previous != null) {
            previous.getBinding().vSelectedIndicator.setVisibility(View.GONE);
        }
        holder.getBinding().vSelectedIndicator.setVisibility(View.VISIBLE);
        adapter.selectedHolder = holder;
        // Reports the inning as 1-based, so tapping position 0 passes 1.
        adapter.onInningSelected.invoke(holder.getBindingAdapterPosition() + 1);
    }

    public final void setInningsCount(int value) {
        // Read by getItemCount and by the last-inning default in onBindViewHolder.
        this.inningsCount = value;
    }

    @Override
    public int getItemCount() {
        return this.inningsCount;
    }
}
