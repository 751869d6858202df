/*
 * Binds two model objects, a MatchSummary and a LiveLineData, to the text views of the live-line
 * screen. The constructor looks up the layout's views once through mapBindings, hands most of them
 * to the parent class and keeps the root, header and status views itself, then marks everything
 * dirty. Setting either model raises a bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and writes only the views whose source changed. The summary
 * fills the market, rate, favourite-team and status texts; the live data fills the header,
 * batsmen, bowler and six recent-ball texts.
 */
package app.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.test.live.R;
import com.test.live.customcricleview.CircleImageView;

import model.LiveLineData;
import model.MatchSummary;

import java.util.ArrayList;

/**
 * Concrete binding for the live-line layout. The view fields used below without a declaration
 * here, such as ball1 or marketText1, and the matchSummary and liveLineData fields belong to the
 * parent LiveLineBinding.
 */
public class LiveLineBindingImpl extends LiveLineBinding {

    /**
     * Maps the resource id of each view that has no binding expression to its slot in the bindings
     * array. These slots run from 51 to 97, above the slots that mapBindings fills from the views'
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a layout view id with a fixed slot. The highest slot, 97, is why the
        // constructor asks mapBindings for 98 entries; adding a view here means raising that count
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveline_root, 51);
        sViewsWithIds.put(R.id.team_1_logo_odi, 52);
        sViewsWithIds.put(R.id.team_2_logo_odi, 53);
        sViewsWithIds.put(R.id.format, 54);
        sViewsWithIds.put(R.id.rootTest1, 55);
        sViewsWithIds.put(R.id.rootTest2, 56);
        sViewsWithIds.put(R.id.crr, 57);
        sViewsWithIds.put(R.id.runs_needed, 58);
        sViewsWithIds.put(R.id.rrr, 59);
        sViewsWithIds.put(R.id.txt_message, 60);
        sViewsWithIds.put(R.id.lottieAnimView, 61);
        sViewsWithIds.put(R.id.testMarket, 62);
        sViewsWithIds.put(R.id.llTestMarketRate, 63);
        sViewsWithIds.put(R.id.rootMarketT1, 64);
        sViewsWithIds.put(R.id.rootMarketT2, 65);
        sViewsWithIds.put(R.id.rootMarketT3, 66);
        sViewsWithIds.put(R.id.llODIMarketRate, 67);
        sViewsWithIds.put(R.id.tvFavText, 68);
        sViewsWithIds.put(R.id.rootMarketOdi, 69);
        sViewsWithIds.put(R.id.odiMarketSession, 70);
        sViewsWithIds.put(R.id.ballx, 71);
        sViewsWithIds.put(R.id.runx, 72);
        sViewsWithIds.put(R.id.lywhatsup, 73);
        sViewsWithIds.put(R.id.whatsappText, 74);
        sViewsWithIds.put(R.id.tv_o, 75);
        sViewsWithIds.put(R.id.tv_m, 76);
        sViewsWithIds.put(R.id.tv_er, 77);
        sViewsWithIds.put(R.id.native_ad, 78);
        sViewsWithIds.put(R.id.native_ad_image, 79);
        sViewsWithIds.put(R.id.native_ad_title, 80);
        sViewsWithIds.put(R.id.native_ad_desc, 81);
        sViewsWithIds.put(R.id.btn_ade, 82);
        sViewsWithIds.put(R.id.sessionlayout, 83);
        sViewsWithIds.put(R.id.sessionTeam2, 84);
        sViewsWithIds.put(R.id.historySession2, 85);
        sViewsWithIds.put(R.id.sessionTeam1, 86);
        sViewsWithIds.put(R.id.historySession1, 87);
        sViewsWithIds.put(R.id.switch_live_line, 88);
        sViewsWithIds.put(R.id.switch_session, 89);
        sViewsWithIds.put(R.id.switch_marketrate, 90);
        sViewsWithIds.put(R.id.radio_group, 91);
        sViewsWithIds.put(R.id.english, 92);
        sViewsWithIds.put(R.id.hindi, 93);
        sViewsWithIds.put(R.id.radio_group_voice, 94);
        sViewsWithIds.put(R.id.male, 95);
        sViewsWithIds.put(R.id.female, 96);
        sViewsWithIds.put(R.id.progressBar_liveline, 97);
    }

    /**
     * The root, the header lines and the status text are held only by this class and are not
     * passed to the parent. Each comes from a fixed slot in the constructor: for example
     * headerTitle from slot 1, headerLine8 from slot 10 and statusText from slot 26.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Written from LiveLineData, as are the eight header lines and the subtitle below.
     */
    @NonNull
    private final TextView headerTitle;

    @NonNull
    private final TextView headerLine8;

    @NonNull
    private final TextView headerSubtitle;

    /**
     * Written from MatchSummary, unlike the header lines around it.
     */
    @NonNull
    private final TextView statusText;

    @NonNull
    private final TextView headerLine1;

    @NonNull
    private final TextView headerLine2;

    @NonNull
    private final TextView headerLine3;

    @NonNull
    private final TextView headerLine4;

    @NonNull
    private final TextView headerLine5;

    @NonNull
    private final TextView headerLine6;

    @NonNull
    private final TextView headerLine7;

    // bit 0x1: matchSummary changed, 0x2: liveLineData changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    /**
     * Builds the 98-slot bindings array from root, with null for the included layouts, and hands
     * it to the private constructor.
     */
    public LiveLineBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 98, null, sViewsWithIds));
    }

    /**
     * Receives the filled bindings array. Each cast assumes its slot holds the view type the
     * layout declares there, so if views are reordered or retyped in the layout, these casts fail
     * with ClassCastException.
     */
    private LiveLineBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Passes 0 local fields, so changes inside the model objects are not observed and only the
        // setters below trigger a rebind. The views then follow the parent constructor's parameter
        // order, not slot order: slot 71 comes seventh, between slots 32 and 35.
        super(
                component,
                root,
                0,
                      (TextView) bindings[27],
                      (TextView) bindings[28],
                      (TextView) bindings[29],
                      (TextView) bindings[30],
                      (TextView) bindings[31],
                      (TextView) bindings[32],
                      (TextView) bindings[71],
                      (TextView) bindings[35],
                      (TextView) bindings[36],
                      (TextView) bindings[33],
                      (TextView) bindings[34],
                      (TextView) bindings[37],
                      (TextView) bindings[38],
                      (TextView) bindings[41],
                      (TextView) bindings[42],
                      (TextView) bindings[39],
                      (TextView) bindings[40],
                      (TextView) bindings[43],
                      (TextView) bindings[44],
                      (TextView) bindings[45],
                      (TextView) bindings[50],
                      (TextView) bindings[47],
                      (TextView) bindings[46],
                      (TextView) bindings[48],
                      (TextView) bindings[49],
                      (Button) bindings[82],
                      (TextView) bindings[57],
                      (RadioButton) bindings[92],
                      (TextView) bindings[20],
                      (RadioButton) bindings[96],
                      (TextView) bindings[54],
                      (RadioButton) bindings[93],
                      (RecyclerView) bindings[87],
                      (RecyclerView) bindings[85],
                      (LinearLayout) bindings[51],
                      (RelativeLayout) bindings[67],
                      (LinearLayout) bindings[63],
                      (LottieAnimationView) bindings[61],
                      (LinearLayout) bindings[73],
                      (RadioButton) bindings[95],
                      (TextView) bindings[11],
                      (TextView) bindings[15],
                      (TextView) bindings[14],
                      (TextView) bindings[12],
                      (TextView) bindings[17],
                      (TextView) bindings[16],
                      (TextView) bindings[13],
                      (TextView) bindings[19],
                      (TextView) bindings[18],
                      (CardView) bindings[78],
                      (TextView) bindings[81],
                      (ImageView) bindings[79],
                      (TextView) bindings[80],
                      (TextView) bindings[22],
                      (LinearLayout) bindings[70],
                      (TextView) bindings[21],
                      (ProgressBar) bindings[97],
                      (RadioGroup) bindings[91],
                      (RadioGroup) bindings[94],
                      (LinearLayout) bindings[69],
                      (LinearLayout) bindings[64],
                      (LinearLayout) bindings[65],
                      (LinearLayout) bindings[66],
                      (LinearLayout) bindings[55],
                      (LinearLayout) bindings[56],
                      (TextView) bindings[59],
                      (TextView) bindings[58],
                      (TextView) bindings[72],
                      (TextView) bindings[23],
                      (TextView) bindings[25],
                      (RelativeLayout) bindings[86],
                      (RelativeLayout) bindings[84],
                      (TextView) bindings[24],
                      (LinearLayout) bindings[83],
                      (SwitchCompat) bindings[88],
                      (SwitchCompat) bindings[90],
                      (SwitchCompat) bindings[89],
                      (CircleImageView) bindings[52],
                      (CircleImageView) bindings[53],
                      (LinearLayout) bindings[62],
                      (TextView) bindings[77],
                      (TextView) bindings[68],
                      (TextView) bindings[76],
                      (TextView) bindings[75],
                      (TextView) bindings[60],
                      (TextView) bindings[74]
        );
        // Clears the binding tag that mapBindings used to find each expression-bound view, so
        // those tags are not left on the views.
        this.ball1.setTag(null);
        this.ball2.setTag(null);
        this.ball3.setTag(null);
        this.ball4.setTag(null);
        this.ball5.setTag(null);
        this.ball6.setTag(null);
        this.batsman1Balls.setTag(null);
        this.batsman1Fours.setTag(null);
        this.batsman1Name.setTag(null);
        this.batsman1Runs.setTag(null);
        this.batsman1Sixes.setTag(null);
        this.batsman1StrikeRate.setTag(null);
        this.batsman2Balls.setTag(null);
        this.batsman2Fours.setTag(null);
        this.batsman2Name.setTag(null);
        this.batsman2Runs.setTag(null);
        this.batsman2Sixes.setTag(null);
        this.batsman2StrikeRate.setTag(null);
        this.bowlerName.setTag(null);
        this.bowlerEconomy.setTag(null);
        this.bowlerMaidens.setTag(null);
        this.bowlerOvers.setTag(null);
        this.bowlerRuns.setTag(null);
        this.bowlerWickets.setTag(null);
        this.favouriteTeam.setTag(null);
        this.marketText1.setTag(null);
        this.marketText5.setTag(null);
        this.marketText4.setTag(null);
        this.marketText2.setTag(null);
        this.marketText7.setTag(null);
        this.marketText6.setTag(null);
        this.marketText3.setTag(null);
        this.marketText9.setTag(null);
        this.marketText8.setTag(null);
        // Slot 0 is the layout root, a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitle = (TextView) bindings[1];
        this.headerTitle.setTag(null);
        this.headerLine8 = (TextView) bindings[10];
        this.headerLine8.setTag(null);
        this.headerSubtitle = (TextView) bindings[2];
        this.headerSubtitle.setTag(null);
        this.statusText = (TextView) bindings[26];
        this.statusText.setTag(null);
        this.headerLine1 = (TextView) bindings[3];
        this.headerLine1.setTag(null);
        this.headerLine2 = (TextView) bindings[4];
        this.headerLine2.setTag(null);
        this.headerLine3 = (TextView) bindings[5];
        this.headerLine3.setTag(null);
        this.headerLine4 = (TextView) bindings[6];
        this.headerLine4.setTag(null);
        this.headerLine5 = (TextView) bindings[7];
        this.headerLine5.setTag(null);
        this.headerLine6 = (TextView) bindings[8];
        this.headerLine6.setTag(null);
        this.headerLine7 = (TextView) bindings[9];
        this.headerLine7.setTag(null);
        // These five rate views are parent fields, like the market texts, and are filled from
        // MatchSummary.
        this.odiRate2.setTag(null);
        this.odiRate1.setTag(null);
        this.sessionRate1.setTag(null);
        this.sessionRate3.setTag(null);
        this.sessionRate2.setTag(null);

        // setRootTag must run after every view is captured, and invalidateAll must run last. A
        // rebind then never sees an unset field.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, the full-rebind bit. Both masks in executeBindings
     * include this bit, so the next pass rewrites the views of both models, and dropping the
     * earlier bits loses nothing. requestRebind then schedules that pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the starting value -1. It turns false
     * right after executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. If a setter runs during the rest of this
        // pass, its fresh bit and rebind request lead to another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The models are read once into locals, so each half of the pass uses one consistent
        // object even if a setter replaces the field meanwhile.
        MatchSummary matchSummary = this.matchSummary;
        LiveLineData liveLineData = this.liveLineData;

        // 0x5 selects the summary bit 0x1 or the full bit 0x4. For example, after only
        // setLiveLineData the flags are 0x2, 0x2 & 0x5 is 0, and the market and rate views are
        // left as they are.
        long summaryDirty = dirtyFlags & 0x5L;
        String marketText6Value = null;
        String marketText3Value = null;
        String odiRate2Value = null;
        String sessionRate1Value = null;
        String marketText9Value = null;
        String marketText1Value = null;
        String sessionRate2Value = null;
        String sessionRate3Value = null;
        String marketText4Value = null;
        String marketText8Value = null;
        String favouriteTeamValue = null;
        String marketText5Value = null;
        String marketText7Value = null;
        String odiRate1Value = null;
        String marketText2Value = null;
        String statusTextValue = null;
        // With a null summary but a set bit, every value stays null, so the summary views below
        // are given null text rather than skipped.
        if (summaryDirty != 0L && matchSummary != null) {
            marketText6Value = matchSummary.getMarketText6();
            marketText3Value = matchSummary.getMarketText3();
            odiRate2Value = matchSummary.getOdiRate2();
            sessionRate1Value = matchSummary.getSessionRate1();
            marketText9Value = matchSummary.getMarketText9();
            marketText1Value = matchSummary.getMarketText1();
            sessionRate2Value = matchSummary.getSessionRate2();
            sessionRate3Value = matchSummary.getSessionRate3();
            marketText4Value = matchSummary.getMarketText4();
            marketText8Value = matchSummary.getMarketText8();
            favouriteTeamValue = matchSummary.getFavouriteTeam();
            marketText5Value = matchSummary.getMarketText5();
            marketText7Value = matchSummary.getMarketText7();
            odiRate1Value = matchSummary.getOdiRate1();
            marketText2Value = matchSummary.getMarketText2();
            statusTextValue = matchSummary.getStatusText();
        }

        // 0x6 selects the live-data bit 0x2 or the full bit 0x4. After only setMatchSummary the
        // flags are 0x1, 0x1 & 0x6 is 0, and both the reads and the writes for live views are
        // skipped.
        long dataDirty = dirtyFlags & 0x6L;
        String batsman2FoursValue = null, bowlerWicketsValue = null,
                bowlerRunsValue = null, batsman2StrikeRateValue = null,
                batsman1NameValue = null, batsman1FoursValue = null,
                headerLine3Value = null, batsman2NameValue = null,
                bowlerOversValue = null, batsman1RunsValue = null,
                headerLine2Value = null, headerLine7Value = null,
                bowlerMaidensValue = null, batsman1StrikeRateValue = null,
                headerLine1Value = null, batsman2RunsValue = null,
                headerLine4Value = null, batsman1SixesValue = null,
                batsman1BallsValue = null, headerLine5Value = null,
                bowlerNameValue = null, bowlerEconomyValue = null,
                headerLine8Value = null, headerTitleValue = null,
                batsman2SixesValue = null, batsman2BallsValue = null,
                headerSubtitleValue = null, headerLine6Value = null,
                ball1Value = null, ball2Value = null,
                ball3Value = null, ball4Value = null,
                ball5Value = null, ball6Value = null;

        if (dataDirty != 0L) {
            // Stays null when liveLineData is null, which leaves all six ball values null.
            ArrayList<String> recentBalls = null;
            if (liveLineData != null) {
                batsman2FoursValue = liveLineData.getBatsman2Fours();
                bowlerWicketsValue = liveLineData.getBowlerWickets();
                bowlerRunsValue = liveLineData.getBowlerRuns();
                batsman2StrikeRateValue = liveLineData.getBatsman2StrikeRate();
                batsman1NameValue = liveLineData.getBatsman1Name();
                batsman1FoursValue = liveLineData.getBatsman1Fours();
                headerLine3Value = liveLineData.getHeaderLine3();
                batsman2NameValue = liveLineData.getBatsman2Name();
                bowlerOversValue = liveLineData.getBowlerOvers();
                batsman1RunsValue = liveLineData.getBatsman1Runs();
                headerLine2Value = liveLineData.getHeaderLine2();
                headerLine7Value = liveLineData.getHeaderLine7();
                bowlerMaidensValue = liveLineData.getBowlerMaidens();
                batsman1StrikeRateValue = liveLineData.getBatsman1StrikeRate();
                headerLine1Value = liveLineData.getHeaderLine1();
                batsman2RunsValue = liveLineData.getBatsman2Runs();
                headerLine4Value = liveLineData.getHeaderLine4();
                recentBalls = liveLineData.getRecentBalls();
                batsman1SixesValue = liveLineData.getBatsman1Sixes();
                batsman1BallsValue = liveLineData.getBatsman1Balls();
                headerLine5Value = liveLineData.getHeaderLine5();
                bowlerNameValue = liveLineData.getBowlerName();
                bowlerEconomyValue = liveLineData.getBowlerEconomy();
                headerLine8Value = liveLineData.getHeaderLine8();
                headerTitleValue = liveLineData.getHeaderTitle();
                batsman2SixesValue = liveLineData.getBatsman2Sixes();
                batsman2BallsValue = liveLineData.getBatsman2Balls();
                headerSubtitleValue = liveLineData.getHeaderSubtitle();
                headerLine6Value = liveLineData.getHeaderLine6();
            }
            // The list must hold at least six entries, because get is called for indices 0 through
            // 5. A shorter list makes get throw IndexOutOfBoundsException before any view in this
            // pass is written. Entries after the sixth are ignored.
            if (recentBalls != null) {
                ball6Value = recentBalls.get(5);
                ball4Value = recentBalls.get(3);
                ball2Value = recentBalls.get(1);
                ball5Value = recentBalls.get(4);
                ball3Value = recentBalls.get(2);
                ball1Value = recentBalls.get(0);
            }
        }

        // All values are gathered before the first view changes, so the header, batsman, bowler
        // and ball texts are written together from one snapshot.
        if (dataDirty != 0L) {
            TextViewBindingAdapter.setText(this.ball1, ball1Value);
            TextViewBindingAdapter.setText(this.ball2, ball2Value);
            TextViewBindingAdapter.setText(this.ball3, ball3Value);
            TextViewBindingAdapter.setText(this.ball4, ball4Value);
            TextViewBindingAdapter.setText(this.ball5, ball5Value);
            TextViewBindingAdapter.setText(this.ball6, ball6Value);
            TextViewBindingAdapter.setText(this.batsman1Balls, batsman1BallsValue);
            TextViewBindingAdapter.setText(this.batsman1Fours, batsman1FoursValue);
            TextViewBindingAdapter.setText(this.batsman1Name, batsman1NameValue);
            TextViewBindingAdapter.setText(this.batsman1Runs, batsman1RunsValue);
            TextViewBindingAdapter.setText(this.batsman1Sixes, batsman1SixesValue);
            TextViewBindingAdapter.setText(this.batsman1StrikeRate, batsman1StrikeRateValue);
            TextViewBindingAdapter.setText(this.batsman2Balls, batsman2BallsValue);
            TextViewBindingAdapter.setText(this.batsman2Fours, batsman2FoursValue);
            TextViewBindingAdapter.setText(this.batsman2Name, batsman2NameValue);
            TextViewBindingAdapter.setText(this.batsman2Runs, batsman2RunsValue);
            TextViewBindingAdapter.setText(this.batsman2Sixes, batsman2SixesValue);
            TextViewBindingAdapter.setText(this.batsman2StrikeRate, batsman2StrikeRateValue);
            TextViewBindingAdapter.setText(this.bowlerName, bowlerNameValue);
            TextViewBindingAdapter.setText(this.bowlerEconomy, bowlerEconomyValue);
            TextViewBindingAdapter.setText(this.bowlerMaidens, bowlerMaidensValue);
            TextViewBindingAdapter.setText(this.bowlerOvers, bowlerOversValue);
            TextViewBindingAdapter.setText(this.bowlerRuns, bowlerRunsValue);
            TextViewBindingAdapter.setText(this.bowlerWickets, bowlerWicketsValue);
            TextViewBindingAdapter.setText(this.headerTitle, headerTitleValue);
            TextViewBindingAdapter.setText(this.headerLine8, headerLine8Value);
            TextViewBindingAdapter.setText(this.headerSubtitle, headerSubtitleValue);
            TextViewBindingAdapter.setText(this.headerLine1, headerLine1Value);
            TextViewBindingAdapter.setText(this.headerLine2, headerLine2Value);
            TextViewBindingAdapter.setText(this.headerLine3, headerLine3Value);
            TextViewBindingAdapter.setText(this.headerLine4, headerLine4Value);
            TextViewBindingAdapter.setText(this.headerLine5, headerLine5Value);
            TextViewBindingAdapter.setText(this.headerLine6, headerLine6Value);
            TextViewBindingAdapter.setText(this.headerLine7, headerLine7Value);
        }

        // Runs on the summary bit or the full bit and does not depend on the live-data block, so a
        // summary-only change rewrites just these views.
        if (summaryDirty != 0L) {
            TextViewBindingAdapter.setText(this.favouriteTeam, favouriteTeamValue);
            TextViewBindingAdapter.setText(this.marketText1, marketText1Value);
            TextViewBindingAdapter.setText(this.marketText5, marketText5Value);
            TextViewBindingAdapter.setText(this.marketText4, marketText4Value);
            TextViewBindingAdapter.setText(this.marketText2, marketText2Value);
            TextViewBindingAdapter.setText(this.marketText7, marketText7Value);
            TextViewBindingAdapter.setText(this.marketText6, marketText6Value);
            TextViewBindingAdapter.setText(this.marketText3, marketText3Value);
            TextViewBindingAdapter.setText(this.marketText9, marketText9Value);
            TextViewBindingAdapter.setText(this.marketText8, marketText8Value);
            // The status is driven by MatchSummary, not LiveLineData.
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            // The two odi rates and three session rates come from the same summary snapshot as the
            // market texts.
            TextViewBindingAdapter.setText(this.odiRate2, odiRate2Value);
            TextViewBindingAdapter.setText(this.odiRate1, odiRate1Value);
            TextViewBindingAdapter.setText(this.sessionRate1, sessionRate1Value);
            TextViewBindingAdapter.setText(this.sessionRate3, sessionRate3Value);
            TextViewBindingAdapter.setText(this.sessionRate2, sessionRate2Value);
        }
    }

    /**
     * Stores the object before raising bit 0x2 under the lock, so a pass that sees the bit also
     * reads the new object. Null is accepted and gives every live view null text on the next pass.
     * Two calls before a pass set the same bit, and only the latest object is shown.
     */
    @Override
    public void setLiveLineData(@Nullable LiveLineData data) {
        this.liveLineData = data;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies listeners registered for property id 11, then schedules the rebind that applies
        // the new data.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Same sequence as setLiveLineData, using bit 0x1 and property id 13; a null summary gives
     * every summary view null text.
     */
    @Override
    public void setMatchSummary(@Nullable MatchSummary data) {
        this.matchSummary = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
