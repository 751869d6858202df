/*
 * Holds typed references to the points-table layout: the root FrameLayout, a no-data TextView, a
 * LinearLayout and a RecyclerView. inflate builds the layout and hands it to bind. bind looks up
 * the three children in turn by id and throws as soon as one is missing.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointTableFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final LinearLayout pointTableRoot;

    @NonNull
    public final RecyclerView pointsList;

    private PointTableFragmentBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView noDataText,
            @NonNull LinearLayout pointTableRoot,
            @NonNull RecyclerView pointsList
    ) {
        this.rootView = rootView;
        this.noDataText = noDataText;
        this.pointTableRoot = pointTableRoot;
        this.pointsList = pointsList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointTableFragmentBinding bind(@NonNull View view) {
        // id moves forward before each lookup, so the exception names the first view not found.
        // For example, if noData_point and root_pointTable exist but rvPointable does not, the
        // message names rvPointable.
        int id = R.id.noData_point;
        TextView noData = ViewBindings.findChildViewById(view, R.id.noData_point);
        if (noData != null) {
            id = R.id.root_pointTable;
            LinearLayout root = ViewBindings.findChildViewById(view, R.id.root_pointTable);
            if (root != null) {
                id = R.id.rvPointable;
                RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rvPointable);
                if (rv != null) {
                    // Requires the bound view itself to be a FrameLayout.
                    return new PointTableFragmentBinding(
                            (FrameLayout) view, noData, root, rv);
                }
            }
        }
        // getResourceName turns the int id into its resource name, so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }

    @NonNull
    public static PointTableFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so bind gets the layout root. When attachToParent is true
        // the root is added to parent here, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pointtable, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
