/*
 * Shows a points table split into groups: each row of this list is one group, with an optional
 * title and a nested vertical list whose rows are bound by PointsAdapter. A position picks a title
 * from groupTitles, and that title is the key into pointMap for the group's entries, so the two
 * collections must agree on titles.
 */
package app.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.live.binding.GroupItemBinding;
import app.live.model.PointsTableEntry;

public final class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    private final Activity activity;
    private final ArrayList<String> groupTitles;
    /**
     * A HashMap has no order, so the display order comes from groupTitles, not from this map.
     */
    private final HashMap<String, ArrayList<PointsTableEntry>> pointMap;
    private final LayoutInflater inflater;

    public GroupAdapter(Activity mActivity, ArrayList<String> mGroupTitle, HashMap<String, ArrayList<PointsTableEntry>> mPointList) {
        this.activity = mActivity;
        this.groupTitles = mGroupTitle;
        this.pointMap = mPointList;
        // Taken once from the activity and reused for every holder this adapter inflates.
        LayoutInflater from = mActivity.getLayoutInflater();
        this.inflater = from;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int i) {
        // With a single group the title adds nothing, so it is hidden. Otherwise it is
        // shown again, because a recycled holder may have had it hidden.
        if (this.groupTitles.size() == 1) {
            holder.getBinding().groupTitle.setVisibility(View.GONE);
        } else {
            holder.getBinding().groupTitle.setVisibility(View.VISIBLE);
            holder.getBinding().groupTitle.setText(this.groupTitles.get(i));
        }
        // Vertical and not reversed. A new PointsAdapter is attached on every bind.
        holder.getBinding().pointsList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView = holder.getBinding().pointsList;
        Activity activity = this.activity;
        // A title missing from pointMap yields null here, and PointsAdapter then calls size() on
        // that null list.
        ArrayList<PointsTableEntry> points = this.pointMap.get(this.groupTitles.get(i));
        recyclerView.setAdapter(new PointsAdapter(activity, points));
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GroupItemBinding binding = GroupItemBinding.inflate(this.inflater, viewGroup, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count comes from the map, but titles are read by position from groupTitles, so
        // groupTitles needs at least this many entries; with three keys and two titles, binding
        // position 2 throws IndexOutOfBoundsException.
        return this.pointMap.size();
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        private GroupItemBinding binding;

        public GroupViewHolder(GroupItemBinding groupItemBinding) {
            super(groupItemBinding.getRoot());
            this.binding = groupItemBinding;
        }

        public final GroupItemBinding getBinding() {
            return this.binding;
        }
    }
}
