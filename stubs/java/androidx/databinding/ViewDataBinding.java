// Stand-in for androidx.databinding's runtime, which no registry here serves: the base of the
// generated bindings, with the members they call. Views are collected by mapBindings from the
// layout's tags ("layout/..._0" on the root, "binding_N") and from the ids the binding lists.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View root;
  private boolean rebindScheduled;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  /** Writes the pending values to the views now. */
  public void executePendingBindings() {
    rebindScheduled = false;
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Schedules one pass of executePendingBindings on the main thread. */
  protected void requestRebind() {
    synchronized (this) {
      if (rebindScheduled) {
        return;
      }
      rebindScheduled = true;
    }
    MAIN.post(this::executePendingBindings);
  }

  /** No observable properties are registered in this app; nothing listens. */
  public void notifyPropertyChanged(int fieldId) {
  }

  protected void setRootTag(View view) {
    DataBindingUtil.BINDINGS.put(view, this);
  }

  protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, Object includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    Object tag = view.getTag();
    int index = -1;
    if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
      index = 0;
    } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      index = Integer.parseInt(((String) tag).substring("binding_".length()));
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }
}
