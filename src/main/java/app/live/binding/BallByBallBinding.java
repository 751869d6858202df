/*
 * Wraps the fragment_ballbyball layout: inflate builds the view tree, and bind looks up the two
 * RecyclerViews and the empty-history TextView and keeps them in final fields next to the
 * FrameLayout root. Every field is non-null once an instance exists, because bind throws rather
 * than return a partly filled binding.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BallByBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView inningRecycler;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView txtNoHistory;

  private BallByBallBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView inningRecycler, @NonNull RecyclerView rvHistory,
      @NonNull TextView txtNoHistory) {
    this.rootView = rootView;
    this.inningRecycler = inningRecycler;
    this.rvHistory = rvHistory;
    this.txtNoHistory = txtNoHistory;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallByBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the inflated root instead of the parent, which is the view bind needs. Attaching then
    // happens by hand.
    View root = inflater.inflate(R.layout.fragment_ballbyball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallByBallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the error below
    // names the first missing view.
    missingId: {
      id = R.id.inningRecyclerView;
      RecyclerView inningRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inningRecycler == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.txt_no_history;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      return new BallByBallBinding((FrameLayout) rootView, inningRecycler, rvHistory, txtNoHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
