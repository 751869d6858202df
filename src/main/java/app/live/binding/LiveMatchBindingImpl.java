/*
 * Copies the fields of a LiveMatchModel into a set of TextViews. Some of the model's values, such
 * as the team names, are written to more than one view. setMatch stores the model and raises bit
 * 0x1 in mDirtyFlags under the instance lock; invalidateAll overwrites the flags with 0x2; both
 * then request a rebind. executeBindings later swaps the flags to 0 and, if either bit was set,
 * reads every getter once and writes all bound views in a single pass. The constructor maps the
 * inflated tree into 37 slots, passes layout, image and some text views to the parent constructor,
 * and keeps the remaining TextViews in private fields.
 */
package app.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.LiveMatchModel;

/**
 * LiveMatchBindingImpl - Implementation of LiveMatchBinding
 * <p>
 * Handles LiveMatchModel data binding and applies values to all relevant TextViews.
 * </p>
 */
public class LiveMatchBindingImpl extends LiveMatchBinding {

    /**
     * Slots 23 to 36 come from these layout IDs, while mapBindings fills slots 0 to 22 from the
     * layout's binding tags. The 37 passed in the public constructor is one more than the highest
     * slot, 36.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.test.live.R.id.rl1, 23);
        sViewsWithIds.put(com.test.live.R.id.live_odi_root, 24);
        sViewsWithIds.put(com.test.live.R.id.bat_img, 25);
        sViewsWithIds.put(com.test.live.R.id.team_1_logo_odi, 26);
        sViewsWithIds.put(com.test.live.R.id.team_2_logo_odi, 27);
        sViewsWithIds.put(com.test.live.R.id.ball_img, 28);
        sViewsWithIds.put(com.test.live.R.id.live_test_root, 29);
        sViewsWithIds.put(com.test.live.R.id.bat_img_test, 30);
        sViewsWithIds.put(com.test.live.R.id.team_1_logo_test, 31);
        sViewsWithIds.put(com.test.live.R.id.team_2_logo_test, 32);
        sViewsWithIds.put(com.test.live.R.id.ball_img_test, 33);
        sViewsWithIds.put(com.test.live.R.id.tv_needed_ball, 34);
        sViewsWithIds.put(com.test.live.R.id.ll_live, 35);
        sViewsWithIds.put(com.test.live.R.id.txt_matchtype, 36);

    }
    // views
    @NonNull
    private final TextView tvBattingTeam;

    @NonNull
    private final TextView tvBallsLeft;

    @NonNull
    private final TextView tvBatterOne;

    @NonNull
    private final TextView tvBatterTwo;

    @NonNull
    private final TextView tvBowler;

    @NonNull
    private final TextView tvOverRuns;

    @NonNull
    private final TextView tvFirstBall;

    @NonNull
    private final TextView tvScore;
    @NonNull
    private final TextView tvTitle;

    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final TextView tvVenue;
    @NonNull
    private final TextView tvDate;
    @NonNull
    private final TextView tvTime;


    @NonNull
    private final TextView tvSeries;
    @NonNull
    private final TextView tvResult;

    // -1 means all dirty
    private long mDirtyFlags = -1L;

    public LiveMatchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that mapBindings runs once and its single array can feed both the super
        // call and the private field assignments.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37,
                null, sViewsWithIds));
    }

    private LiveMatchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Views passed here become the parent's fields. Each cast must match the view's type in
        // the layout, and a slot that mapBindings left empty passes null. The 0 means the base
        // class tracks no observed fields, so the views change through setMatch and invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[0]
                , (com.test.live.customcricleview.CircleImageView) bindings[26]
                , (com.test.live.customcricleview.CircleImageView) bindings[31]
                , (android.widget.TextView) bindings[6]
                , (com.test.live.customcricleview.CircleImageView) bindings[27]
                , (com.test.live.customcricleview.CircleImageView) bindings[32]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[3]
                );
        // Slots 0 to 22 hold the views executeBindings() writes to, and each one has its tag cleared once
        // stored.
        this.tvBattingTeam = (android.widget.TextView) bindings[10];
        this.tvBattingTeam.setTag(null);
        this.tvBallsLeft = (android.widget.TextView) bindings[11];
        this.tvBallsLeft.setTag(null);
        this.tvBatterOne = (android.widget.TextView) bindings[12];
        this.tvBatterOne.setTag(null);
        this.tvBatterTwo = (android.widget.TextView) bindings[13];
        this.tvBatterTwo.setTag(null);
        this.tvBowler = (android.widget.TextView) bindings[15];
        this.tvBowler.setTag(null);
        this.tvOverRuns = (android.widget.TextView) bindings[16];
        this.tvOverRuns.setTag(null);
        this.tvFirstBall = (android.widget.TextView) bindings[17];
        this.tvFirstBall.setTag(null);
        this.tvScore = (android.widget.TextView) bindings[18];
        this.tvScore.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[20];
        this.tvTitle.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[21];
        this.tvStatus.setTag(null);
        this.tvVenue = (android.widget.TextView) bindings[22];
        this.tvVenue.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvTime = (android.widget.TextView)bindings[5];
        this.tvTime.setTag(null);
        this.tvSeries = (android.widget.TextView)bindings[7];
        this.tvSeries.setTag(null);
        this.tvResult  = (android.widget.TextView)bindings[8];
        this.tvResult.setTag(null);


        // Set root tag
        llRoot.setTag(null);
        // setRootTag ties this binding to root, so it can be looked up from the view later.
        setRootTag(root);
        // Clears the binding tags on the inherited text views that executeBindings writes.
        tvTeamOneOdi.setTag(null);
        tvTeamTwoOdi.setTag(null);
        tvTeamOneTest.setTag(null);
        tvTeamTwoTest.setTag(null);
        txtSubHeader.setTag(null);
        txtHeader.setTag(null);
        txtInfo.setTag(null);


        // Replaces the initial -1 with 0x2. Both values have a bit inside the 0x3 mask, so the
        // first executeBindings() call writes every view.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set. It reads under the same lock that setMatch
     * and executeBindings() use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The model is stored before bit 0x1 is raised, so an executeBindings() that sees the bit also reads the new
     * model. Null is accepted and leads to null being passed to every bound view on the next pass.
     */
    @Override
    public void setMatch(@Nullable LiveMatchModel match) {
        this.mMatch = match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The rebind is requested after the lock is released, so the raised bit is already in
        // place when the pass reads the flags.
        super.requestRebind();
    }

    /**
     * Overwrites rather than ORs the flags. Dropping 0x1 changes nothing, because executeBindings() tests both
     * bits with one mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and resetting them to 0 in one locked block means a setMatch arriving
        // mid-pass sets a new bit and causes another pass rather than being cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mMatch is read once, so every getter below runs on this same object even if setMatch
        // replaces the field during the pass.
        LiveMatchModel match = mMatch;

        // Each getter result is held in a local so one value can feed more than one view, as
        // teamOneName does for both the ODI and the Test team-one views.
        String header = null;
        String title = null;
        String battingTeam = null;
        String bowler = null;
        String venue = null;
        String status = null;
        String subHeader = null;
        String score = null;
        String batterOne = null;
        String overRuns = null;
        String batterTwo = null;
        String firstBall = null;
        String ballsLeft = null;
        String info = null;
        String teamOneName = null;
        String date = null;
        String teamTwoName = null;


        // Bit 0x1 (setMatch) and bit 0x2 (invalidateAll) lead to the same full read. With flags at
        // 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0 && match != null) {

            // All seventeen getters run on every full pass, whichever bit was set, because no bit
            // selects a subset.
            header = match.getHeader();
            title = match.getTitle();
            battingTeam = match.getBattingTeam();
            bowler = match.getBowler();
            venue = match.getVenue();
            status = match.getStatus();
            subHeader = match.getSubHeader();
            score = match.getScore();
            batterOne = match.getBatterOne();
            overRuns = match.getOverRuns();
            batterTwo = match.getBatterTwo();
            firstBall = match.getFirstBall();
            ballsLeft = match.getBallsLeft();
            info = match.getInfo();
            teamOneName = match.getTeamOneName();
            // The model's start time is the value that fills the date view.
            date = match.getStartTime();
            teamTwoName = match.getTeamTwoName();


        }

        // Bind values to TextViews
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with what the view already
            // shows and skips the call when the contents match, so repeated passes with unchanged
            // values cause no extra text updates.
            TextViewBindingAdapter.setText(tvBattingTeam, battingTeam);
            TextViewBindingAdapter.setText(tvBallsLeft, ballsLeft);
            TextViewBindingAdapter.setText(tvBatterOne, batterOne);
            TextViewBindingAdapter.setText(tvBatterTwo, batterTwo);
            TextViewBindingAdapter.setText(tvBowler, bowler);
            TextViewBindingAdapter.setText(tvOverRuns, overRuns);
            TextViewBindingAdapter.setText(tvFirstBall, firstBall);
            TextViewBindingAdapter.setText(tvScore, score);
            TextViewBindingAdapter.setText(tvTitle, title);
            TextViewBindingAdapter.setText(tvStatus, status);
            TextViewBindingAdapter.setText(tvVenue, venue);
            TextViewBindingAdapter.setText(tvDate, date);
            TextViewBindingAdapter.setText(tvTime, ballsLeft);
            TextViewBindingAdapter.setText(tvSeries, bowler);
            TextViewBindingAdapter.setText(tvResult, overRuns);


            // Each team name goes to two views, so after each pass the ODI and Test team TextViews
            // show the same pair.
            TextViewBindingAdapter.setText(tvTeamOneOdi, teamOneName);
            TextViewBindingAdapter.setText(tvTeamTwoOdi, teamTwoName);
            TextViewBindingAdapter.setText(tvTeamOneTest, teamOneName);
            TextViewBindingAdapter.setText(tvTeamTwoTest, teamTwoName);
            // Header, sub-header and info go to the inherited text views whose tags the
            // constructor cleared.
            TextViewBindingAdapter.setText(txtSubHeader, subHeader);
            TextViewBindingAdapter.setText(txtHeader, header);
            TextViewBindingAdapter.setText(txtInfo, info);

        }
    }
}
