/*
 * Captures the views of item_over_ball without binding any data. A static table gives nine view
 * ids the slots 1 to 9, and mapBindings fills a ten-slot array from the inflated tree. The private
 * constructor passes those slots to the base class by position, with null for every base view not
 * in the table. executeBindings is empty and hasPendingBindings returns false, so pending-binding
 * calls do nothing.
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

import com.test.live.R;

import model.MatchHistoryItem;

/**
 * Binding for item_over_ball. It captures the views by id; MatchHistoryAdapter writes their texts,
 * so setItem only records the item.
 */
public class ItemOverBallBindingImpl extends ItemOverBallBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. Only the views MatchHistoryAdapter writes are in the layout; the
        // binding's other views are left null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRunsText, 1);
        sViewsWithIds.put(R.id.tvWicketText, 2);
        sViewsWithIds.put(R.id.llBallContainer, 3);
        sViewsWithIds.put(R.id.llOverContainer, 4);
        sViewsWithIds.put(R.id.tvBall1, 5);
        sViewsWithIds.put(R.id.tvBall2, 6);
        sViewsWithIds.put(R.id.tvBall4, 7);
        sViewsWithIds.put(R.id.tvBall8, 8);
        sViewsWithIds.put(R.id.tvBall9, 9);
    }

    public ItemOverBallBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten slots are slot 0 for the root plus the nine table ids; a slot whose id is absent
        // from the layout stays null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private ItemOverBallBindingImpl(@Nullable DataBindingComponent component, @NonNull View root,
            @NonNull Object[] bindings) {
        // Slots reach the base class by parameter position, so moving a slot to another position
        // assigns that view to a different field.
        super(component, root, 0, null, null, (TextView) bindings[1], (TextView) bindings[2], null,
                null, (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], null, (TextView) bindings[7], null,
                null, null, (TextView) bindings[8], (TextView) bindings[9], null, null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void setItem(@Nullable MatchHistoryItem item) {
        this.mItem = item;
    }
}
