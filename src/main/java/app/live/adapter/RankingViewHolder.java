/*
 * Holds the ranking row binding for RankingAdapter, with value-style equality: two holders are
 * equal when their bindings are equal by Objects.equals.
 */
package app.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.live.binding.RankingItemBinding;

public final class RankingViewHolder extends RecyclerView.ViewHolder {
    private final RankingItemBinding binding;

    public RankingViewHolder(RankingItemBinding rankingItemBinding) {
        super(rankingItemBinding.getRoot());
        this.binding = rankingItemBinding;
    }

    public final RankingItemBinding getBinding() {
        return this.binding;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RankingViewHolder) && Objects.equals(this.binding, ((RankingViewHolder) obj).binding);
    }

    /**
     * Hashes the binding alone, matching equals. The binding is never null, because the
     * constructor calls getRoot() on it before storing it.
     */
    public int hashCode() {
        return this.binding.hashCode();
    }

    public String toString() {
        return "RankingView(binding=" + this.binding + ')';
    }
}
