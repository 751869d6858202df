/*
 * Fills the title, subtitle and value text views of a partnership row from a PartnershipItem.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the bits and writes all three texts when either the item bit or the full-rebind bit
 * 0x2 is set.
 */
package app.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.PartnershipItem;

public class PartnershipItemBindingImpl extends PartnershipItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view here is located through its binding tag, so mapBindings needs no
        // id table.
        sViewsWithIds = null;
    }

    // bit 0x1: item changed, 0x2: full rebind
    private long dirtyFlags = -1L;

    public PartnershipItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private PartnershipItemBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Arguments follow the parent's parameter order rather than slot order, so titleText takes
        // slot 2 and subtitleText takes slot 1.
        super(
                component,
                root,
                0,
                      (LinearLayout) bindings[0],
                      (TextView) bindings[2],
                      (TextView) bindings[1],
                      (TextView) bindings[3]
        );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2. The mask 0x3 in executeBindings covers this bit, so all
     * three texts are rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setItem call during the pass raises
        // a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PartnershipItem item = this.item;
        // 0x3 covers both bits, so any pending change rewrites all three views; with a null item
        // they all get null text.
        long dirtyCache = dirtyFlags & 0x3L;
        String subtitle = null, value = null, title = null;

        if (dirtyCache != 0L && item != null) {
            subtitle = item.getSubtitle();
            value = item.getValue();
            title = item.getTitle();
        }

        if (dirtyCache != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }

    /**
     * The bit is raised on every call, so setting the same item again still rewrites the views on
     * the next pass. Property id 8 is then reported to listeners.
     */
    @Override
    public void setItem(@Nullable PartnershipItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
