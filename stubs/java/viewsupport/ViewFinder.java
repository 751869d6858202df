// Stand-in for androidx.viewbinding's ViewBindings, which no registry here serves: finds a view by
// id among a root's descendants.
package viewsupport;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
  private ViewFinder() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildView(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
