/*
 * Holds a public final reference to each view of live_line, plus two protected models, and leaves
 * binding those models to a subclass through the two abstract setters. A subclass hands every view
 * to the protected constructor in one fixed order, and the constructor copies each into the field
 * of the same name. Because the views share a few types, mostly TextView, a mistake in that order
 * compiles and only shows up as content in the wrong view. inflate goes through
 * ViewDataBinding.inflateInternal with the live_line id and the default binding component.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.test.live.R;
import com.test.live.customcricleview.CircleImageView;

import model.LiveLineData;
import model.MatchSummary;

/**
 * Base binding for the live_line layout: the views of the live line page, and the two models its
 * subclass binds (LiveLineData: score, batsmen, bowler, last balls; MatchSummary: rates, status).
 */
public abstract class LiveLineBinding extends ViewDataBinding {
    /**
     * ball1 to ball6 are six separate fields with no array form. Code that fills them in a loop
     * has to list them by name, and a seventh would need a new field, a constructor parameter and
     * an assignment.
     */
    @NonNull public final TextView ball1;
    @NonNull public final TextView ball2;
    @NonNull public final TextView ball3;
    @NonNull public final TextView ball4;
    @NonNull public final TextView ball5;
    @NonNull public final TextView ball6;
    @NonNull public final TextView ballsLeftText;
    /**
     * Each batsman group has six views in alphabetical order (Balls, Fours, Name, Runs, Sixes,
     * StrikeRate), and the constructor takes them in that same order.
     */
    @NonNull public final TextView batsman1Balls;
    @NonNull public final TextView batsman1Fours;
    @NonNull public final TextView batsman1Name;
    @NonNull public final TextView batsman1Runs;
    @NonNull public final TextView batsman1Sixes;
    @NonNull public final TextView batsman1StrikeRate;
    @NonNull public final TextView batsman2Balls;
    @NonNull public final TextView batsman2Fours;
    @NonNull public final TextView batsman2Name;
    @NonNull public final TextView batsman2Runs;
    @NonNull public final TextView batsman2Sixes;
    @NonNull public final TextView batsman2StrikeRate;
    /**
     * The bowler group puts Name first and the rest in alphabetical order. tvEr, tvM and tvO
     * further down are separate TextViews, not aliases of these.
     */
    @NonNull public final TextView bowlerName;
    @NonNull public final TextView bowlerEconomy;
    @NonNull public final TextView bowlerMaidens;
    @NonNull public final TextView bowlerOvers;
    @NonNull public final TextView bowlerRuns;
    @NonNull public final TextView bowlerWickets;
    /**
     * The ad views (adButton, adLayout as a CardView, adDescription, adImage and adTitle) are not
     * adjacent in this list, so find each one by name when editing the order.
     */
    @NonNull public final Button adButton;
    @NonNull public final TextView crrText;
    /**
     * The four RadioButtons and the two RadioGroups are independent fields; which button belongs
     * to which group is decided by the layout, not here.
     */
    @NonNull public final RadioButton radioEnglish;
    /**
     * favouriteTeam and favoriteTeamText are spelled differently and are two distinct TextViews.
     */
    @NonNull public final TextView favouriteTeam;
    @NonNull public final RadioButton radioFemale;
    @NonNull public final TextView format;
    @NonNull public final RadioButton radioHindi;
    /**
     * Nothing in this class sets an adapter or a layout manager on sessionRecycler1 or
     * sessionRecycler2.
     */
    @NonNull public final RecyclerView sessionRecycler1;
    @NonNull public final RecyclerView sessionRecycler2;
    @NonNull public final LinearLayout livelineRoot;
    @NonNull public final RelativeLayout odiLayout;
    @NonNull public final LinearLayout llTestMarketRate;
    @NonNull public final LottieAnimationView lottieAnimView;
    @NonNull public final LinearLayout contactLayout;
    @NonNull public final RadioButton radioMale;
    /**
     * marketText1 to marketText9 are declared and passed in the order 1, 5, 4, 2, 7, 6, 3, 9, 8.
     * The constructor matches by position, so a subclass must follow this order. Passing them in
     * numeric order would compile and put seven of the nine views, all except marketText1 and
     * marketText6, in the wrong fields.
     */
    @NonNull public final TextView marketText1;
    @NonNull public final TextView marketText5;
    @NonNull public final TextView marketText4;
    @NonNull public final TextView marketText2;
    @NonNull public final TextView marketText7;
    @NonNull public final TextView marketText6;
    @NonNull public final TextView marketText3;
    @NonNull public final TextView marketText9;
    @NonNull public final TextView marketText8;
    @NonNull public final CardView adLayout;
    @NonNull public final TextView adDescription;
    @NonNull public final ImageView adImage;
    @NonNull public final TextView adTitle;
    /**
     * odiRate2 comes before odiRate1, with ratesLayout between them; the same positional rule
     * applies.
     */
    @NonNull public final TextView odiRate2;
    @NonNull public final LinearLayout ratesLayout;
    @NonNull public final TextView odiRate1;
    @NonNull public final ProgressBar progressBarLiveline;
    @NonNull public final RadioGroup radioGroup;
    @NonNull public final RadioGroup radioGroupVoice;
    @NonNull public final LinearLayout rootMarketOdi;
    /**
     * rootMarketT1 to rootMarketT3, and the two testTeam layouts after them, are in numeric order,
     * unlike the market texts.
     */
    @NonNull public final LinearLayout rootMarketT1;
    @NonNull public final LinearLayout rootMarketT2;
    @NonNull public final LinearLayout rootMarketT3;
    @NonNull public final LinearLayout testTeam1Layout;
    @NonNull public final LinearLayout testTeam2Layout;
    @NonNull public final TextView rrText;
    @NonNull public final TextView resultText;
    @NonNull public final TextView runsLeftText;
    /**
     * The session views run sessionRate1, sessionRate3, sessionLayout1, sessionLayout2,
     * sessionRate2, so sessionRate2 and sessionRate3 must not be swapped when they are passed.
     */
    @NonNull public final TextView sessionRate1;
    @NonNull public final TextView sessionRate3;
    @NonNull public final RelativeLayout sessionLayout1;
    @NonNull public final RelativeLayout sessionLayout2;
    @NonNull public final TextView sessionRate2;
    /**
     * sessionlayout, with a lower-case l, is a fourth layout, separate from sessionLayout1 and
     * sessionLayout2.
     */
    @NonNull public final LinearLayout sessionlayout;
    /**
     * This class attaches no listeners to the three switches.
     */
    @NonNull public final SwitchCompat muteSwitch;
    @NonNull public final SwitchCompat marketMuteSwitch;
    @NonNull public final SwitchCompat sessionMuteSwitch;
    /**
     * The team logos use the app's own CircleImageView, not a platform ImageView, so only that
     * type can be passed for them.
     */
    @NonNull public final CircleImageView team1LogoOdi;
    @NonNull public final CircleImageView team2LogoOdi;
    @NonNull public final LinearLayout testLayout;
    @NonNull public final TextView tvEr;
    @NonNull public final TextView favoriteTeamText;
    @NonNull public final TextView tvM;
    @NonNull public final TextView tvO;
    @NonNull public final TextView commentaryText;
    @NonNull public final TextView contactText;

    /**
     * Null until a subclass stores a model here. The setter's parameter is nullable too, so null
     * is a legal value and code reading this field must handle it.
     */
    @Nullable
    protected LiveLineData liveLineData;

    /**
     * The same rule applies to the summary model.
     */
    @Nullable
    protected MatchSummary matchSummary;

    protected LiveLineBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView ball1,
            TextView ball2,
            TextView ball3,
            TextView ball4,
            TextView ball5,
            TextView ball6,
            TextView ballsLeftText,
            TextView batsman1Balls,
            TextView batsman1Fours,
            TextView batsman1Name,
            TextView batsman1Runs,
            TextView batsman1Sixes,
            TextView batsman1StrikeRate,
            TextView batsman2Balls,
            TextView batsman2Fours,
            TextView batsman2Name,
            TextView batsman2Runs,
            TextView batsman2Sixes,
            TextView batsman2StrikeRate,
            TextView bowlerName,
            TextView bowlerEconomy,
            TextView bowlerMaidens,
            TextView bowlerOvers,
            TextView bowlerRuns,
            TextView bowlerWickets,
            Button adButton,
            TextView crrText,
            RadioButton radioEnglish,
            TextView favouriteTeam,
            RadioButton radioFemale,
            TextView format,
            RadioButton radioHindi,
            RecyclerView sessionRecycler1,
            RecyclerView sessionRecycler2,
            LinearLayout livelineRoot,
            RelativeLayout odiLayout,
            LinearLayout llTestMarketRate,
            LottieAnimationView lottieAnimView,
            LinearLayout contactLayout,
            RadioButton radioMale,
            TextView marketText1,
            TextView marketText5,
            TextView marketText4,
            TextView marketText2,
            TextView marketText7,
            TextView marketText6,
            TextView marketText3,
            TextView marketText9,
            TextView marketText8,
            CardView adLayout,
            TextView adDescription,
            ImageView adImage,
            TextView adTitle,
            TextView odiRate2,
            LinearLayout ratesLayout,
            TextView odiRate1,
            ProgressBar progressBarLiveline,
            RadioGroup radioGroup,
            RadioGroup radioGroupVoice,
            LinearLayout rootMarketOdi,
            LinearLayout rootMarketT1,
            LinearLayout rootMarketT2,
            LinearLayout rootMarketT3,
            LinearLayout testTeam1Layout,
            LinearLayout testTeam2Layout,
            TextView rrText,
            TextView resultText,
            TextView runsLeftText,
            TextView sessionRate1,
            TextView sessionRate3,
            RelativeLayout sessionLayout1,
            RelativeLayout sessionLayout2,
            TextView sessionRate2,
            LinearLayout sessionlayout,
            SwitchCompat muteSwitch,
            SwitchCompat marketMuteSwitch,
            SwitchCompat sessionMuteSwitch,
            CircleImageView team1LogoOdi,
            CircleImageView team2LogoOdi,
            LinearLayout testLayout,
            TextView tvEr,
            TextView favoriteTeamText,
            TextView tvM,
            TextView tvO,
            TextView commentaryText,
            TextView contactText
    ) {
        // _localFieldCount tells the base class how many observable model fields it tracks for
        // change notification; _bindingComponent is the component that inflate passed along.
        super(_bindingComponent, _root, _localFieldCount);
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.ball6 = ball6;
        this.ballsLeftText = ballsLeftText;
        this.batsman1Balls = batsman1Balls;
        this.batsman1Fours = batsman1Fours;
        this.batsman1Name = batsman1Name;
        this.batsman1Runs = batsman1Runs;
        this.batsman1Sixes = batsman1Sixes;
        this.batsman1StrikeRate = batsman1StrikeRate;
        this.batsman2Balls = batsman2Balls;
        this.batsman2Fours = batsman2Fours;
        this.batsman2Name = batsman2Name;
        this.batsman2Runs = batsman2Runs;
        this.batsman2Sixes = batsman2Sixes;
        this.batsman2StrikeRate = batsman2StrikeRate;
        this.bowlerName = bowlerName;
        this.bowlerEconomy = bowlerEconomy;
        this.bowlerMaidens = bowlerMaidens;
        this.bowlerOvers = bowlerOvers;
        this.bowlerRuns = bowlerRuns;
        this.bowlerWickets = bowlerWickets;
        this.adButton = adButton;
        this.crrText = crrText;
        this.radioEnglish = radioEnglish;
        this.favouriteTeam = favouriteTeam;
        this.radioFemale = radioFemale;
        this.format = format;
        this.radioHindi = radioHindi;
        this.sessionRecycler1 = sessionRecycler1;
        this.sessionRecycler2 = sessionRecycler2;
        this.livelineRoot = livelineRoot;
        this.odiLayout = odiLayout;
        this.llTestMarketRate = llTestMarketRate;
        this.lottieAnimView = lottieAnimView;
        this.contactLayout = contactLayout;
        this.radioMale = radioMale;
        this.marketText1 = marketText1;
        this.marketText5 = marketText5;
        this.marketText4 = marketText4;
        this.marketText2 = marketText2;
        this.marketText7 = marketText7;
        this.marketText6 = marketText6;
        this.marketText3 = marketText3;
        this.marketText9 = marketText9;
        this.marketText8 = marketText8;
        this.adLayout = adLayout;
        this.adDescription = adDescription;
        this.adImage = adImage;
        this.adTitle = adTitle;
        this.odiRate2 = odiRate2;
        this.ratesLayout = ratesLayout;
        this.odiRate1 = odiRate1;
        this.progressBarLiveline = progressBarLiveline;
        this.radioGroup = radioGroup;
        this.radioGroupVoice = radioGroupVoice;
        this.rootMarketOdi = rootMarketOdi;
        this.rootMarketT1 = rootMarketT1;
        this.rootMarketT2 = rootMarketT2;
        this.rootMarketT3 = rootMarketT3;
        this.testTeam1Layout = testTeam1Layout;
        this.testTeam2Layout = testTeam2Layout;
        this.rrText = rrText;
        this.resultText = resultText;
        this.runsLeftText = runsLeftText;
        this.sessionRate1 = sessionRate1;
        this.sessionRate3 = sessionRate3;
        this.sessionLayout1 = sessionLayout1;
        this.sessionLayout2 = sessionLayout2;
        this.sessionRate2 = sessionRate2;
        this.sessionlayout = sessionlayout;
        this.muteSwitch = muteSwitch;
        this.marketMuteSwitch = marketMuteSwitch;
        this.sessionMuteSwitch = sessionMuteSwitch;
        this.team1LogoOdi = team1LogoOdi;
        this.team2LogoOdi = team2LogoOdi;
        this.testLayout = testLayout;
        this.tvEr = tvEr;
        this.favoriteTeamText = favoriteTeamText;
        this.tvM = tvM;
        this.tvO = tvO;
        this.commentaryText = commentaryText;
        this.contactText = contactText;
    }

    /** Inflates live_line with the default binding component. */
    @NonNull
    public static LiveLineBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The cast holds because DataBinderMapperImpl creates LiveLineBindingImpl for live_line.
        // If that entry were changed to another type, the cast would throw ClassCastException.
        return (LiveLineBinding) inflateInternal(inflater, R.layout.live_line, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This setter is abstract, so the subclass decides what a new LiveLineData updates on screen.
     */
    public abstract void setLiveLineData(@Nullable LiveLineData data);

    /**
     * Likewise for MatchSummary, which the subclass handles separately from setLiveLineData.
     */
    public abstract void setMatchSummary(@Nullable MatchSummary data);
}
