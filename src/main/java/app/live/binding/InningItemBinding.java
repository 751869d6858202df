/*
 * Binds item_inning through one lookup path. inflate builds the view unattached, optionally adds
 * it to parent, and passes it to bind, which finds both required children or throws an exception
 * naming the missing one.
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
import androidx.viewbinding.ViewBindings;

import com.test.live.R;

/**
 * Typed references to item_inning: the inning's label over its selection indicator.
 */
public final class InningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInning;

  @NonNull
  public final View vSelectedIndicator;

  private InningItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInning,
      @NonNull View vSelectedIndicator) {
    this.rootView = rootView;
    this.tvInning = tvInning;
    this.vSelectedIndicator = vSelectedIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InningItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error path, with id holding the
    // last id tried. Example: if tvInning is found and vSelectedIndicator is missing, id is
    // R.id.vSelectedIndicator and the message names that resource.
    missingId: {
      id = R.id.tvInning;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView tvInning = ViewBindings.findChildViewById(rootView, id);
      if (tvInning == null) {
        break missingId;
      }

      id = R.id.vSelectedIndicator;
      View vSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedIndicator == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and it throws ClassCastException for a root
      // that is not a LinearLayout.
      return new InningItemBinding((LinearLayout) rootView, tvInning, vSelectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
