/*
 * Collects the views of the activity_ranking layout under a LinearLayout root: a back image, a
 * ViewPager2 with its TabLayout, a selected-item TextView and a title bar. Both inflate forms end
 * in bind. bind looks up five IDs in order and returns a binding only when all of them are
 * present, so callers can use the public fields without null checks.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView spinnerSelectedText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout titleBar;

  private RankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ViewPager2 pager, @NonNull TextView spinnerSelectedText, @NonNull TabLayout tabs,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.pager = pager;
    this.spinnerSelectedText = spinnerSelectedText;
    this.tabs = tabs;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout, and the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the addView
    // call, so the returned view is the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingBinding bind(@NonNull View rootView) {
    int id;
    // If the pagerLayout lookup failed, id would still equal R.id.pagerLayout at the break, and
    // the message would name that ID.
    missingId: {
      id = R.id.back_img;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.spineerSelectedText;
      TextView spinnerSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectedText == null) {
        break missingId;
      }

      id = R.id.tabsRanking;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and finding the five children does not
      // guarantee it.
      return new RankingBinding((LinearLayout) rootView, backImage, pager, spinnerSelectedText, tabs,
          titleBar);
    }
    // Resolves the failing ID to its resource name, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
