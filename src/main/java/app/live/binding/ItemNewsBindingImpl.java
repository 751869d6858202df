/*
 * Applies a NewsItem to the item_news views through a dirty-flag scheme. setItem and invalidateAll
 * raise bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits in one step before it writes anything. The constructor maps the
 * inflated tree into an array of 11 slots, hands the views to the parent constructor and calls
 * invalidateAll, so a first pass runs even before any item is set.
 */
package app.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.live.model.NewsItem;

/**
 * ItemNewsBindingImpl
 *
 * <p>Binding implementation for item_news.xml.</p>
 *
 * <p>This implementation sets values for newsTimeBig, newsTime and newsSource.</p>
 */
public class ItemNewsBindingImpl extends ItemNewsBinding {

    /**
     * Maps layout IDs to slot numbers in the bindings array. Slots 0 to 3 are absent here and are
     * filled by mapBindings from the layout's binding tags instead. The highest slot, 10, is why
     * 11 is passed as the array size.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.test.live.R.id.root_view, 4);
        sViewsWithIds.put(com.test.live.R.id.card_big, 5);
        sViewsWithIds.put(com.test.live.R.id.imgBigImage, 6);
        sViewsWithIds.put(com.test.live.R.id.txtNewsTimeB, 7);
        sViewsWithIds.put(com.test.live.R.id.card_small, 8);
        sViewsWithIds.put(com.test.live.R.id.img_news_small, 9);
        sViewsWithIds.put(com.test.live.R.id.txtNewsTime, 10);
    }

    // ================= VIEWS =================
    @NonNull
    private final RelativeLayout rootLayout2;

    // ================= DIRTY =================
    private long mDirtyFlags = -1L;

    // ================= CONSTRUCTOR =================
    public ItemNewsBindingImpl(@NonNull androidx.databinding.DataBindingComponent component,
                               @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11,
                null, sViewsWithIds));
    }

    private ItemNewsBindingImpl(@NonNull androidx.databinding.DataBindingComponent component,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(component, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                );
        // Only the slot-0 root and the three views executeBindings() writes to have their tags cleared.
        this.newsTimeBig.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.newsTime.setTag(null);
        this.newsSource.setTag(null);

        setRootTag(root);
        // This guarantees a write on the first pass. Because mItem is still null at that point,
        // the views receive null text until setItem is called.
        invalidateAll();
    }

    // ================= PENDING BINDINGS =================
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // ================= SETTER =================
    @Override
    public void setItem(@Nullable NewsItem item) {
        // The field is written before the flag, so a pass that sees bit 0x1 also sees this item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Overwrites the flags with 0x2, which executeBindings() handles the same as 0x1 through the 0x3 mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // ================= EXECUTE =================
    @Override
    protected void executeBindings() {

        long dirty;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setItem that lands during
            // this pass raises a fresh bit and triggers another pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reading mItem once keeps the getters and the null check on the same object even if
        // setItem runs meanwhile.
        NewsItem item = mItem;

        String timeText = null;
        String sourceText = null;

        // A null item leaves both strings null, so the views are still written below and end up
        // with no text.
        if ((dirty & 0x3L) != 0 && item != null) {
            timeText = item.getTime();
            sourceText = item.getSource();
        }

        if ((dirty & 0x3L) != 0) {
            // The big and small time views get the same text. Title, description and the images
            // are never written by executeBindings().
            TextViewBindingAdapter.setText(newsTimeBig, timeText);

            TextViewBindingAdapter.setText(newsTime, timeText);

            TextViewBindingAdapter.setText(newsSource, sourceText);
        }
    }
}
