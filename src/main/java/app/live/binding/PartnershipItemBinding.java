/*
 * Declares the typed view fields of the partnership row layout and the item they show, and leaves
 * binding the item to a subclass through setItem. Both inflate overloads end in inflateInternal
 * with the item_partnership layout; the three-argument form supplies the default binding
 * component.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.live.R;

import model.PartnershipItem;

public abstract class PartnershipItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * The bound model. The subclass's setItem writes it and its bind pass reads it; it stays null
     * until set.
     */
    protected PartnershipItem item;

    /**
     * Called by the subclass with views it has already looked up. The local field count is passed
     * straight to ViewDataBinding.
     */
    protected PartnershipItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout root,
            TextView titleText,
            TextView subtitleText,
            TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static PartnershipItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartnershipItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent,
                                                 @Nullable Object component) {
        // The cast relies on the data binding setup creating a subclass of this type for
        // item_partnership.
        return (PartnershipItemBinding) inflateInternal(
                inflater,
                R.layout.item_partnership,
                parent,
                attachToParent,
                component
        );
    }

    /**
     * An implementation must store the item and schedule a rebind so its texts reach the views.
     */
    public abstract void setItem(@Nullable PartnershipItem item);
}
