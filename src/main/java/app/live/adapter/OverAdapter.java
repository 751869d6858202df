/*
 * Lists overs as collapsible rows, counting down from overCount, with at most one row expanded to
 * show its ball list. The shared selectedHolder field records the expanded row. onBindViewHolder
 * expands the first row while nothing is selected, and onOverClick collapses the previous row,
 * expands the tapped one and reports its over number to onOverSelected. attachAdapter puts a
 * MatchHistoryAdapter into the expanded row's inner ball list, so it only has an effect once a row
 * is selected. setOverCount clears the selection and redraws every row.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.live.util.LayoutInflaters;

import kotlin.Unit;

import app.live.binding.OverItemBinding;

public final class OverAdapter extends RecyclerView.Adapter<OverAdapter.OverViewHolder> {
    /**
     * Switches the row label from "Over" to "Balls", and is read only when a row is bound.
     */
    private boolean ballsMode;
    private int overCount;
    /**
     * Row whose ball list is expanded. It stays null until position 0 is bound or a row is tapped,
     * and setOverCount clears it.
     */
    private OverViewHolder selectedHolder;
    /**
     * Defaults to the no-op listener, so the click handler can invoke it without a null check.
     */
    private Function1<? super Integer, Unit> onOverSelected = NoOpOverListener.INSTANCE;

    public final OverViewHolder getSelectedHolder() {
        return this.selectedHolder;
    }

    public final void setOnOverSelected(Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onOverSelected = function1;
    }

    @Override
    public OverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflaters.getLayoutInflater(parent);
        OverItemBinding inflate = OverItemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.layoutInflater, parent, false)");
        OverItemBinding binding = inflate;
        return new OverViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(OverViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.getBinding().tvOverLabel;
        if (this.ballsMode) {
            // Labels count down: with overCount 20, position 0 reads "20 Over" and position 19
            // reads "1 Over". In ballsMode the label reads "Balls" instead.
            textView.setText(String.valueOf(this.overCount - position) + " Balls");
        } else {
            textView.setText(String.valueOf(this.overCount - position) + " Over");
        }
        // With nothing selected yet, the first row starts out expanded
        if (this.selectedHolder != null || position != 0) {
            // Every row takes this branch except position 0 bound while nothing is selected.
            holder.getBinding().ivArrow.setImageDrawable(ContextCompat.getDrawable(holder.getBinding().getRoot().getContext(), R.drawable.right_arrow));
            // Collapsed rows get the right arrow and the white header.
            holder.getBinding().rvBalls.setVisibility(View.GONE);
            holder.getBinding().llHeader.setBackgroundResource(R.drawable.white_rect);
        } else {
            holder.getBinding().ivArrow.setImageDrawable(ContextCompat.getDrawable(holder.getBinding().getRoot().getContext(), R.drawable.down_arrow));
            holder.getBinding().rvBalls.setVisibility(View.VISIBLE);
            holder.getBinding().llHeader.setBackgroundResource(R.drawable.select_ball);
            // Because the holder is stored here, only the first such bind expands; later binds of
            // position 0 take the collapsed branch.
            this.selectedHolder = holder;
        }
        holder.getBinding().llHeader.setOnClickListener((v) -> onOverClick(this, holder, v));
    }

    private static final void onOverClick(OverAdapter adapter, OverViewHolder holder, View view) {
        View ballList;
        View ballsToHide;
        OverItemBinding arrowBinding;
        OverItemBinding headerBinding;
        ImageView arrow;
        // Clicking the expanded row again collapses it
        if (Intrinsics.areEqual(adapter.selectedHolder, holder)) {
            OverViewHolder overViewHolder = adapter.selectedHolder;
            // Collapses only if the ball list is visible. A selected row that is already collapsed
            // falls through and is expanded again below.
            if (overViewHolder != null && (ballList = overViewHolder.getBinding().rvBalls) != null && ballList.getVisibility() == View.VISIBLE) {
                OverViewHolder overViewHolder2 = adapter.selectedHolder;
                if (overViewHolder2 != null && (ballsToHide = overViewHolder2.getBinding().rvBalls) != null) {
                    ballsToHide.setVisibility(View.GONE);
                }
                OverViewHolder overViewHolder3 = adapter.selectedHolder;
                if (overViewHolder3 != null && (arrowBinding = overViewHolder3.getBinding()) != null && (arrow = arrowBinding.ivArrow) != null) {
                    arrow.setImageResource(R.drawable.right_arrow);
                }
                OverViewHolder overViewHolder4 = adapter.selectedHolder;
                if (overViewHolder4 == null || (headerBinding = overViewHolder4.getBinding()) == null || headerBinding.llHeader == null) {
                    // Returns without clearing selectedHolder or calling the listener, so the row
                    // stays selected while collapsed.
                    return;
                }
                headerBinding.llHeader.setBackgroundResource(R.drawable.white_rect);
                return;
            }
        }
        OverViewHolder previous = adapter.selectedHolder;
        // The previous row is collapsed before the tapped one expands. If the tapped row is the
        // previous one, it is collapsed here and expanded again just below.
        if ((previous != null ? previous.getBinding() : null) != null) {
            OverItemBinding overItemBinding = previous.getBinding();
            overItemBinding.ivArrow.setImageResource(R.drawable.right_arrow);
            overItemBinding.llHeader.setBackgroundResource(R.drawable.white_rect);
            overItemBinding.rvBalls.setVisibility(View.GONE);
        }

        holder.getBinding().llHeader.setBackgroundResource(R.drawable.select_ball);
        holder.getBinding().ivArrow.setImageResource(R.drawable.down_arrow);
        holder.getBinding().rvBalls.setVisibility(View.VISIBLE);
        adapter.selectedHolder = holder;
        // Reports the over number shown on the row: with overCount 20, tapping position 2 passes
        // 18.
        adapter.onOverSelected.invoke(adapter.overCount - holder.getAdapterPosition());
    }

    public final void setOverCount(int value) {
        this.overCount = value;
        // Dropping the selection lets position 0 expand again on the refresh that follows.
        this.selectedHolder = null;
        notifyDataSetChanged();
    }

    public final void setBallsMode(boolean value) {
        // No refresh is requested here, so the labels change only as rows are next bound.
        this.ballsMode = value;
    }

    public final void attachAdapter(MatchHistoryAdapter adapter) {
        RecyclerView it;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        RecyclerView balls = null;
        OverViewHolder overViewHolder = this.selectedHolder;
        // Only the expanded row's inner list gets the adapter; with nothing selected, this does
        // nothing.
        if (overViewHolder != null && (it = overViewHolder.getBinding().rvBalls) != null) {
            balls = it;
        }
        if (balls != null) {
            balls.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return this.overCount;
    }

    public static final class OverViewHolder extends RecyclerView.ViewHolder {
        private OverItemBinding binding;

        public OverViewHolder(OverItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final OverItemBinding getBinding() {
            return this.binding;
        }
    }
}
