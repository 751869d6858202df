/*
 * Chooses, for a layout id, the binding class to create over an inflated view. The ids are
 * compared in turn, and the first match returns a new instance.
 */
package androidx.databinding;

import android.view.View;

/**
 * The app's layout-to-binding table, which its data-binding build would generate: one entry per
 * data-binding layout, creating that layout's binding class.
 */
public class DataBinderMapperImpl {
  public static ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if (layoutId == com.test.live.R.layout.live_match) return new app.live.binding.LiveMatchBindingImpl(component, view);
    if (layoutId == com.test.live.R.layout.item_news) return new app.live.binding.ItemNewsBindingImpl(component, view);
    // LiveLineBinding.inflate casts its result to LiveLineBinding, and that cast relies on this
    // live_line entry.
    if (layoutId == com.test.live.R.layout.live_line) return new app.live.binding.LiveLineBindingImpl(component, view);
    if (layoutId == com.test.live.R.layout.item_partnership) return new app.live.binding.PartnershipItemBindingImpl(component, view);
    if (layoutId == com.test.live.R.layout.item_player) return new app.live.binding.PlayerItemBindingImpl(component, view);
    if (layoutId == com.test.live.R.layout.item_over_ball) return new app.live.binding.ItemOverBallBindingImpl(component, view);
    // Any other layout id, such as one bound only by view binding, gets null.
    return null;
  }
}
