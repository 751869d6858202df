/*
 * Holds the tab strip and the ViewPager2 of the fragment_home layout, so code can wire them
 * together without repeated lookups. Instances come only from inflate or bind, and the private
 * constructor is reached only once both views are found.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabsHome;

  @NonNull
  public final ViewPager2 viewPagerHome;

  private HomeBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabsHome,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.tabsHome = tabsHome;
    this.viewPagerHome = viewPagerHome;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because that keeps the
    // returned view as this layout's root. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // The missingId block ends with a return, so control reaches the code after it only through a
    // break, with id set to the lookup that failed.
    missingId: {
      id = R.id.tabshome;
      TabLayout tabsHome = ViewBindings.findChildViewById(rootView, id);
      if (tabsHome == null) {
        break missingId;
      }

      id = R.id.viewpagerhome;
      ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      return new HomeBinding((FrameLayout) rootView, tabsHome, viewPagerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
