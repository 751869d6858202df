// Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: a binding that
// hands out its layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
