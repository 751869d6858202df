/*
 * Gives typed access to the four required views of an item_over row: the header, its label and
 * arrow, and the RecyclerView for the over's balls. inflate creates the row and passes it to bind.
 * bind looks up each view under the root and builds the binding only when all of them are found,
 * so it can also be called on a row that already exists.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.live.R;

/**
 * Typed references to item_over: a header (label and arrow) over the over's ball list.
 */
public final class OverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvOverLabel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvBalls;

  private OverItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull TextView tvOverLabel, @NonNull ImageView ivArrow, @NonNull RecyclerView rvBalls) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvOverLabel = tvOverLabel;
    this.ivArrow = ivArrow;
    this.rvBalls = rvBalls;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the one error path while id still holds the
    // id that was missing. For example, when only rvBalls is absent, the message names rvBalls.
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvOverLabel;
      TextView tvOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOverLabel == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvBalls;
      RecyclerView rvBalls = ViewBindings.findChildViewById(rootView, id);
      if (rvBalls == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new OverItemBinding((LinearLayout) rootView, llHeader, tvOverLabel, ivArrow, rvBalls);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
