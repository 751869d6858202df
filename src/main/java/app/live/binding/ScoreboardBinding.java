/*
 * Gives typed access to fragment_scoreboard's tab strip, scroll container and empty-state text,
 * all three required. inflate adds the view to the parent when asked, then hands it to bind. bind
 * finds each child and either builds the binding or throws, naming the first missing view.
 * Switching between the scroll content and the empty text is left to callers through the public
 * fields.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.test.live.R;

/**
 * Typed references to fragment_scoreboard: the innings tabs, the scrolling scorecard and the empty
 * view under a FrameLayout root.
 */
public final class ScoreboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView noDataView;

  private ScoreboardBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull NestedScrollView contentLayout, @NonNull TextView noDataView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tabLayout, contentLayout, noDataView and stop at the first null. So
    // when both contentLayout and noDataView are absent, the error names only contentLayout.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ScoreboardBinding((FrameLayout) rootView, tabLayout, contentLayout, noDataView);
    }
    // getResourceName gives the qualified resource name of the missing id, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
