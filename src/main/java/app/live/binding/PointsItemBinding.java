/*
 * Wraps one points_item row. The constructor finds the views for team name, match counts, net run
 * rate, points and the divider by id. setPoint keeps the given entry in mPoint and writes no text,
 * so a caller fills the public text views itself when binding a row.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.live.R;

import app.live.model.PointsTableEntry;

/** Typed references to points_item: one team's row of a points table, and its entry (setPoint). */
public final class PointsItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView teamName;
  @NonNull public final TextView matches;
  @NonNull public final TextView won;
  @NonNull public final TextView lost;
  @NonNull public final TextView noResult;
  @NonNull public final TextView netRunRate;
  @NonNull public final TextView points;
  @NonNull public final View divider;
  @Nullable private PointsTableEntry mPoint;

  private PointsItemBinding(@NonNull View root) {
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    teamName = root.findViewById(R.id.team_name);
    matches = root.findViewById(R.id.matches);
    won = root.findViewById(R.id.won);
    lost = root.findViewById(R.id.lost);
    noResult = root.findViewById(R.id.no_result);
    netRunRate = root.findViewById(R.id.net_run_rate);
    points = root.findViewById(R.id.points);
    // divider is typed as a plain View, so any view type with this id fits.
    divider = root.findViewById(R.id.divider);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * null is accepted and replaces any entry held before.
   */
  public void setPoint(@Nullable PointsTableEntry point) {
    mPoint = point;
  }

  @NonNull
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PointsItemBinding(root);
  }
}
