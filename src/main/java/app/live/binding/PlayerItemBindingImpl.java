/*
 * Finds the player row's six child views by id through sViewsWithIds, passes them to the parent
 * and keeps the root itself. No data is bound: executeBindings only clears the dirty flags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.live.R;

public class PlayerItemBindingImpl extends PlayerItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 6. Slot 0 is the root, so mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerImage, 1);
        sViewsWithIds.put(R.id.playerName, 2);
        sViewsWithIds.put(R.id.playerStyle, 3);
        sViewsWithIds.put(R.id.playerStatus, 4);
        sViewsWithIds.put(R.id.wc, 5);
        sViewsWithIds.put(R.id.divider_plyr, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public PlayerItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private PlayerItemBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Arguments follow the parent's parameter order. The divider from slot 6 comes first, and
        // playerStatus takes slot 4 while playerStyle takes slot 3.
        super(
                component,
                root,
                0,
                      (View) bindings[6],
                      (ImageView) bindings[1],
                      (TextView) bindings[2],
                      (TextView) bindings[4],
                      (TextView) bindings[3],
                      (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets one bit, since there is no model whose changes need tracking.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only resets the flags; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
