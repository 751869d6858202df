/*
 * Holds the title TextView and the points RecyclerView of one inflated group_item. The private
 * constructor finds them by id after the same inflate-then-optional-add steps that
 * FragmentSeriesBinding uses.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.live.R;

/** Typed references to group_item: a points-table group's title and its rows. */
public final class GroupItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView groupTitle;
  @NonNull public final RecyclerView pointsList;

  private GroupItemBinding(@NonNull View root) {
    // Throws ClassCastException when the root is not a LinearLayout; a missing id leaves its field
    // null.
    rootView = (LinearLayout) root;
    groupTitle = root.findViewById(R.id.group_title);
    pointsList = root.findViewById(R.id.points_list);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new GroupItemBinding(root);
  }
}
