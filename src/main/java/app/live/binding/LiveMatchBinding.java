/*
 * Holds typed references to every view of the live_match card and declares the setter for its
 * match variable. Writing match values into those views is left to a concrete subclass. The static
 * inflate goes through ViewDataBinding.inflateInternal with the default binding component, and the
 * object it returns is cast to this type. Callers pass a match to setMatch and can also read or
 * adjust the public views directly, for example to show or hide the ODI and test rows.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.live.R;
import com.test.live.customcricleview.CircleImageView;

import model.LiveMatchModel;

/**
 * Base binding for live_match: a live match card with ODI and test team rows. Its variable is the
 * match (setMatch).
 */
public abstract class LiveMatchBinding extends ViewDataBinding {
    @NonNull public final ImageView team2TossOdi;
    @NonNull public final ImageView team2TossTest;
    @NonNull public final ImageView team1TossOdi;
    @NonNull public final ImageView team1TossTest;
    @NonNull public final RelativeLayout odiLayout;
    @NonNull public final RelativeLayout testLayout;
    @NonNull public final LinearLayout llLive;
    @NonNull public final RelativeLayout matchCard;
    @NonNull public final LinearLayout llRoot;
    @NonNull public final CircleImageView team1LogoOdi;
    @NonNull public final CircleImageView team1LogoTest;
    @NonNull public final TextView tvTeamOneOdi;
    @NonNull public final CircleImageView team2LogoOdi;
    @NonNull public final CircleImageView team2LogoTest;
    @NonNull public final TextView tvTeamTwoOdi;
    @NonNull public final TextView tvTeamOneTest;
    @NonNull public final TextView tvTeamTwoTest;
    @NonNull public final TextView crrText;
    @NonNull public final TextView txtHeader;
    @NonNull public final TextView txtInfo;
    @NonNull public final TextView matchTitle;
    @NonNull public final TextView txtSubHeader;
    /**
     * Protected so that a subclass's setMatch can keep the current match here; it starts as null.
     */
    @Nullable protected LiveMatchModel mMatch;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Each view argument is assigned to
     * the field of the same name, so callers must pass them in exactly this order. Several share a
     * type, such as the four ImageViews and many TextViews, so a swapped argument would still
     * compile but point a field at the wrong view.
     */
    protected LiveMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView team2TossOdi, ImageView team2TossTest, ImageView team1TossOdi,
            ImageView team1TossTest, RelativeLayout odiLayout, RelativeLayout testLayout,
            LinearLayout llLive, RelativeLayout matchCard, LinearLayout llRoot,
            CircleImageView team1LogoOdi, CircleImageView team1LogoTest, TextView tvTeamOneOdi,
            CircleImageView team2LogoOdi, CircleImageView team2LogoTest, TextView tvTeamTwoOdi,
            TextView tvTeamOneTest, TextView tvTeamTwoTest, TextView crrText, TextView txtHeader,
            TextView txtInfo, TextView matchTitle, TextView txtSubHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.team2TossOdi = team2TossOdi;
        this.team2TossTest = team2TossTest;
        this.team1TossOdi = team1TossOdi;
        this.team1TossTest = team1TossTest;
        this.odiLayout = odiLayout;
        this.testLayout = testLayout;
        this.llLive = llLive;
        this.matchCard = matchCard;
        this.llRoot = llRoot;
        this.team1LogoOdi = team1LogoOdi;
        this.team1LogoTest = team1LogoTest;
        this.tvTeamOneOdi = tvTeamOneOdi;
        this.team2LogoOdi = team2LogoOdi;
        this.team2LogoTest = team2LogoTest;
        this.tvTeamTwoOdi = tvTeamTwoOdi;
        this.tvTeamOneTest = tvTeamOneTest;
        this.tvTeamTwoTest = tvTeamTwoTest;
        this.crrText = crrText;
        this.txtHeader = txtHeader;
        this.txtInfo = txtInfo;
        this.matchTitle = matchTitle;
        this.txtSubHeader = txtSubHeader;
    }

    /**
     * Abstract, so the concrete binding decides how the match fills the card; null is allowed by
     * the annotation.
     */
    public abstract void setMatch(@Nullable LiveMatchModel match);

    @NonNull
    public static LiveMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed on to inflateInternal, so the library's inflate call decides
        // whether the card is attached to parent.
        return (LiveMatchBinding) inflateInternal(inflater, R.layout.live_match, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
