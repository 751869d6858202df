/*
 * Declares typed references to the player row's views, an image, four text views and a divider,
 * for a subclass to fill in. Both inflate overloads end in inflateInternal with the item_player
 * layout; the shorter one supplies the default component. No model field or setter is declared
 * here, so nothing in this binding writes to the views.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.live.R;

public abstract class PlayerItemBinding extends ViewDataBinding {

    @NonNull
    public final View dividerPlyr;

    @NonNull
    public final ImageView playerImage;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerStatus;

    @NonNull
    public final TextView playerStyle;

    @NonNull
    public final TextView wc;

    /**
     * The views arrive already looked up by the subclass. The local field count goes straight to
     * ViewDataBinding, and each view is stored unchanged.
     */
    protected PlayerItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View dividerPlyr,
            ImageView playerImage,
            TextView playerName,
            TextView playerStatus,
            TextView playerStyle,
            TextView wc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerPlyr = dividerPlyr;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerStatus = playerStatus;
        this.playerStyle = playerStyle;
        this.wc = wc;
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Delegates with the default binding component, so most callers need not pass one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent,
                                            @Nullable Object component) {
        // Returns the binding created for item_player, cast to this type.
        return (PlayerItemBinding) inflateInternal(
                inflater,
                R.layout.item_player,
                parent,
                attachToParent,
                component
        );
    }
}
