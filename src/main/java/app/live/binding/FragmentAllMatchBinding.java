/*
 * Binds the fragment_all_match layout to typed references: a LinearLayout, a NestedScrollView and
 * three RecyclerViews, all found below a FrameLayout root. inflate creates the tree and passes it
 * to bind, which checks the five IDs in a fixed order and either returns a complete binding or
 * throws. Callers read the public fields directly, and the class adds no behaviour beyond the
 * lookup.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAllMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHomeRootAll;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvFinishedMatches;

  @NonNull
  public final RecyclerView rvMatch;

  @NonNull
  public final RecyclerView rvUpcomingMatches;

  private FragmentAllMatchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHomeRootAll, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvFinishedMatches, @NonNull RecyclerView rvMatch,
      @NonNull RecyclerView rvUpcomingMatches) {
    this.rootView = rootView;
    this.llHomeRootAll = llHomeRootAll;
    this.nestedScroll = nestedScroll;
    this.rvFinishedMatches = rvFinishedMatches;
    this.rvMatch = rvMatch;
    this.rvUpcomingMatches = rvUpcomingMatches;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while the
    // returned view stays the layout's own root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_all_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null exits the block. If both n_scroll and
    // rv_match were absent, only n_scroll would be reported.
    missingId: {
      id = R.id.llHomeRoot_all;
      LinearLayout llHomeRootAll = ViewBindings.findChildViewById(rootView, id);
      if (llHomeRootAll == null) {
        break missingId;
      }

      id = R.id.n_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvFinishedMatchList;
      RecyclerView rvFinishedMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvFinishedMatches == null) {
        break missingId;
      }

      id = R.id.rv_match;
      RecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.rvUpcomingMatchList;
      RecyclerView rvUpcomingMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingMatches == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type makes this throw
      // ClassCastException even when all five children exist.
      return new FragmentAllMatchBinding((FrameLayout) rootView, llHomeRootAll, nestedScroll,
          rvFinishedMatches, rvMatch, rvUpcomingMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
