/*
 * Row holder for the inning list: wraps an inflated inning binding, hands its root view to
 * RecyclerView and exposes the binding to InningsAdapter.
 */
package app.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.live.binding.InningItemBinding;

public final class InningViewHolder extends RecyclerView.ViewHolder {
    private final InningItemBinding binding;

    public InningViewHolder(InningItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final InningItemBinding getBinding() {
        return this.binding;
    }
}
