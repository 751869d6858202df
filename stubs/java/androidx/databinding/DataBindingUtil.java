// Stand-in for androidx.databinding's runtime, which no registry here serves: inflates a layout
// and hands it to the binding that the app's DataBinderMapperImpl names for that layout.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
  static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

  private static DataBindingComponent defaultComponent;

  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    View root = inflater.inflate(layoutId, parent, false);
    T binding = (T) DataBinderMapperImpl.getDataBinder(bindingComponent, root, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("No binding for layout "
          + inflater.getContext().getResources().getResourceName(layoutId));
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return binding;
  }
}
