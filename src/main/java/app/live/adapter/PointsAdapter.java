/*
 * Binds one PointsTableEntry per row of a team standings list: name, net run rate, won, lost,
 * no-result, points and matches. Each holder's binding also gets the whole entry through setPoint,
 * and every stat is written as text through String.valueOf, so a null value shows as the word
 * null.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.live.binding.PointsItemBinding;
import app.live.model.PointsTableEntry;

public final class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointsViewHolder> {
    private final Activity activity;
    private final ArrayList<PointsTableEntry> pointables;
    private final LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied, and the inflater is taken once from the activity.
     */
    public PointsAdapter(Activity mActivity, ArrayList<PointsTableEntry> mPointableList) {
        this.activity = mActivity;
        this.pointables = mPointableList;
        LayoutInflater from = mActivity.getLayoutInflater();
        this.inflater = from;
    }

    @SuppressLint({"RecyclerView"})
    @Override
    public void onBindViewHolder(PointsViewHolder holder, int i) {
        PointsTableEntry pointable = this.pointables.get(i);
        // setPoint hands the entry to the layout binding; the setText calls below also fill the
        // views directly.
        holder.getBinding().setPoint(pointable);
        holder.getBinding().teamName.setText(String.valueOf(pointable.getTeamName()));
        holder.getBinding().netRunRate.setText(String.valueOf(pointable.getNetRunRate()));
        holder.getBinding().won.setText(String.valueOf(pointable.getWon()));
        holder.getBinding().lost.setText(String.valueOf(pointable.getLost()));
        holder.getBinding().noResult.setText(String.valueOf(pointable.getNoResult()));
        holder.getBinding().points.setText(String.valueOf(pointable.getPoints()));
        holder.getBinding().matches.setText(String.valueOf(pointable.getMatches()));
        // Only the last position hides its divider.
        if (i == getItemCount() - 1) {
            holder.getBinding().divider.setVisibility(View.GONE);
        } else {
            holder.getBinding().divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PointsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PointsItemBinding binding = PointsItemBinding.inflate(this.inflater, viewGroup, false);
        return new PointsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.pointables.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so an id follows a slot in the list rather than a
        // particular entry.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder created for one position is only ever
        // reused for that same position.
        return i;
    }

    public static final class PointsViewHolder extends RecyclerView.ViewHolder {
        private PointsItemBinding binding;

        public PointsViewHolder(PointsItemBinding pointsItemBinding) {
            super(pointsItemBinding.getRoot());
            this.binding = pointsItemBinding;
        }

        public final PointsItemBinding getBinding() {
            return this.binding;
        }
    }
}
