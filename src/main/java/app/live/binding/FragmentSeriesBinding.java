/*
 * Holds typed references to the five RecyclerViews of fragment_series. inflate builds the layout
 * unattached and adds it to parent when asked; the private constructor then looks up each view by
 * id.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.live.R;

/** Typed references to fragment_series: the series list, the match lists and the points table. */
public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView seriesRecycler;
  @NonNull public final RecyclerView completedRecycler;
  @NonNull public final RecyclerView upcomingRecycler;
  @NonNull public final RecyclerView ongoingRecycler;
  @NonNull public final RecyclerView groupRecycler;

  private FragmentSeriesBinding(@NonNull View root) {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    // findViewById returns null for an id the layout lacks, and that null is stored as it is.
    seriesRecycler = root.findViewById(R.id.series_recycler);
    completedRecycler = root.findViewById(R.id.completed_recycler);
    upcomingRecycler = root.findViewById(R.id.upcoming_recycler);
    ongoingRecycler = root.findViewById(R.id.ongoing_recycler);
    groupRecycler = root.findViewById(R.id.group_recycler);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the root gets LayoutParams for it. Passing attachToParent as
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentSeriesBinding(root);
  }
}
