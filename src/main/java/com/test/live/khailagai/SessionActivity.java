/*
 * Lets the user record bids for one match, identified by the pid extra, and lists them with a
 * running profit or loss total. initViews reads the intent, loads stored rows when the set extra
 * is 2, and wires the back and add buttons. Adding or editing goes through showSessionDialog,
 * which opens a form, and then onSaveClicked, which checks the form, works out Win or Loss, writes
 * the row through MatchDatabase and rebuilds the SessionAdapter. The sessions list is shared by
 * every step and is what the adapter shows; the bid fields keep the last saved form's values
 * between calls.
 */
package com.test.live.khailagai;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import adapter.SessionAdapter;
import database.MatchDatabase;
import listener.OnDialogListener;
import model.SessionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import views.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionActivity extends AppCompatActivity implements OnDialogListener {

    /**
     * Set once in initViews; getBackButton throws if it is read before then.
     */
    public ImageView backButton;

    public ImageView addSessionButton;
    /**
     * Rows the RecyclerView shows; each adapter built in this class gets this same list, so adding
     * to or clearing it changes what the next adapter shows.
     */
    private ArrayList<SessionItem>sessions=new ArrayList<>();

    /**
     * Filled lazily by findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> viewCache=new LinkedHashMap<>();
    private MatchDatabase databaseHelper;
    /**
     * Copied from the form in onSaveClicked before the database write, so they hold the values of
     * the last accepted form.
     */
    private String yourBid,matchScore,overValue,amount,result;
    /**
     * Signed result of the last saved bid: plus the amount on Win, minus it on Loss.
     */
    private int resultAmount;
    private SessionAdapter sessionAdapter;
    private String pid;
    /**
     * Type text of the last row that showSessionDialog loaded, used to preselect the spinner when
     * editing.
     */
    private String savedType;
    private int matchId;
    /**
     * Id returned by findSessionId after an insert, stored on the new in-memory SessionItem.
     */
    private int sessionId;
    /**
     * Holds "UP" or "Down" once the spinner reports a selection; the Win/Loss branches in
     * onSaveClicked compare against exactly these strings.
     */
    private String bidType="";

    /**
     * Must run after initViews has assigned both buttons, because the getters throw on an unset
     * field.
     */
    private final void bindClickListeners() {
        final SessionActivity activity = this;
        getBackButton().setOnClickListener(v -> onBackClicked(activity, v));

        getAddSessionButton().setOnClickListener(v -> onAddSessionClicked(activity, v));
    }

    private static final void onBackClicked(SessionActivity activity, View v) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.finish();
    }

    /**
     * Type 0 asks showSessionDialog for a new row rather than an edit.
     */
    private static final void onAddSessionClicked(SessionActivity activity, View v) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.onSessionRequested(0, activity.matchId);
    }

    /**
     * Shows the dialog and makes triggerView cancel it, so one button both acknowledges and closes
     * the message.
     */
    private final void showDialogWithCancel(Dialog dialog, TextView triggerView) {
        dialog.show();
        triggerView.setOnClickListener(view -> onCancelClicked(dialog, view));
    }

    private static final void onCancelClicked(Dialog dialog, View v) {
        Intrinsics.checkParameterIsNotNull(dialog, "$dialog");
        dialog.cancel();
    }

    /**
     * type 0 adds a row and type 1 edits the row with this sessionId. The form is filled from
     * getSessionById(sessionId); if several rows come back, the last one's values remain, and if
     * none come back, the fields stay empty.
     */
    private final void showSessionDialog(final int type, final int sessionId) {
        final String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_alert_session);
        final Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The EditTexts are boxed in Ref.ObjectRef holders so the save handler can read them after
        // this method returns.
        final Ref.ObjectRef edit_over = new Ref.ObjectRef<>();
        edit_over.element = (EditText)dialog.findViewById(R.id.edit_over);
        final Ref.ObjectRef edit_match_score = new Ref.ObjectRef<>();
        edit_match_score.element = (EditText)dialog.findViewById(R.id.edit_match_score);
        final Ref.ObjectRef edit_your_bid = new Ref.ObjectRef<>();
        edit_your_bid.element = (EditText)dialog.findViewById(R.id.edit_your_bid);
        final Ref.ObjectRef edit_amount = new Ref.ObjectRef<>();
        edit_amount.element = (EditText)dialog.findViewById(R.id.edit_amount);
        final Spinner spiner_up_down = dialog.findViewById(R.id.spiner_up_down);
        final TextView btn_add = dialog.findViewById(R.id.btn_add);
        final ImageView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        final MatchDatabase helper = this.databaseHelper;
        Intrinsics.checkNotNull(helper);
        final List<SessionItem> all = helper.getSessionById(sessionId);
        for (final SessionItem s : all) {
            final SessionItem SI = new SessionItem();
            ((EditText) edit_over.element).setText((CharSequence)s.getOver().toString());
            ((EditText) edit_amount.element).setText((CharSequence)s.getAmount().toString());
            ((EditText) edit_your_bid.element).setText((CharSequence)s.getYourBid().toString());
            ((EditText) edit_match_score.element).setText((CharSequence)s.getMatchScore().toString());
            // Kept in a field so the spinner preselection below can match it against the list
            // entries.
            this.savedType = s.getType().toString();
        }
        btn_cancel.setOnClickListener(view -> onDismissClicked(dialog, view));

        // The entries must match the strings compared in onSaveClicked, because the selected
        // item's text becomes bidType.
        final List<String> up_down = new ArrayList<String>();
        up_down.add("UP");
        up_down.add("Down");

        final ArrayAdapter<String> up_downAdapter = new ArrayAdapter<String>(this,R.layout.popup_spiner_item,up_down);

        // Layout for the drop-down items
        up_downAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spiner_up_down.setAdapter(up_downAdapter);


        // Only when editing is the stored type looked up; for example, savedType "Down" matches
        // index 1 and selects it. Adds keep the spinner's default position.
        if (type == 1) {


            for(int x = 0; x < up_down.size(); x++) {
                if (Intrinsics.areEqual(String.valueOf(up_down.get(x)), this.savedType)) {
                    spiner_up_down.setSelection(x);
                    break;
                }
            }
        }

        spiner_up_down.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                Intrinsics.checkParameterIsNotNull((Object)view, "view");
                // Both list positions copy their item text into bidType, so a later save uses
                // whichever direction is selected at that moment.
                if (position == 0 || position == 1) {
                    SessionActivity.updateBidType(SessionActivity.this, parent.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        final SessionActivity activity = this;

        // Every value the save needs is passed in explicitly; type and sessionId decide between
        // insert and update.
        btn_add.setOnClickListener(view ->
            onSaveClicked(
                    activity,
                    edit_over,
                    edit_your_bid,
                    edit_amount,
                    edit_match_score,
                    dialog,
                    type,
                    sessionId,
                    view
            )
        );

    }

    private static final void onDismissClicked(Dialog dialog, View v) {
        Intrinsics.checkParameterIsNotNull(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * Checks that the form is complete, scores the bid, saves it, and refreshes the totals and
     * list. If a field is empty, it opens an alert with the message and leaves the form open.
     */
    private static final void onSaveClicked(
            SessionActivity this$0,
            Ref.ObjectRef edit_over,
            Ref.ObjectRef edit_your_bid,
            Ref.ObjectRef edit_amount,
            Ref.ObjectRef edit_match_score,
            Dialog dialog,
            int type,
            int sessionId,
            View v
    ) {
        Intrinsics.checkParameterIsNotNull(this$0, "this$0");
        Intrinsics.checkParameterIsNotNull(edit_over, "$edit_over");
        Intrinsics.checkParameterIsNotNull(edit_your_bid, "$edit_your_bid");
        Intrinsics.checkParameterIsNotNull(edit_amount, "$edit_amount");
        Intrinsics.checkParameterIsNotNull(edit_match_score, "$edit_match_score");
        Intrinsics.checkParameterIsNotNull(dialog, "$dialog");

        final Dialog alertDialog = new Dialog(this$0);
        alertDialog.setContentView(R.layout.calculator_add_alert_dialog);
        final Window window = alertDialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView btn_yes = alertDialog.findViewById(R.id.btn_yes);
        final TextView tv_title = alertDialog.findViewById(R.id.tv_title);
        String str;

        // When all four fields are empty, one combined message is shown; otherwise the first empty
        // field wins, in the order over, match score, your bid, amount.
        if (((EditText) edit_over.element).getText().toString().length() == 0 && ((EditText) edit_match_score.element).getText().toString().length() == 0 && ((EditText) edit_your_bid.element).getText().toString().length() == 0 && ((EditText) edit_amount.element).getText().toString().length() == 0) {
            str = "All Filed Required";
        }
        else {
            if (((EditText) edit_over.element).getText().toString().length() == 0) {
                str = "Please,enter Over";
            }
            else {
                if (((EditText) edit_match_score.element).getText().toString().length() == 0) {
                    str = "Please,enter Match Score";
                }
                else {
                    if (((EditText) edit_your_bid.element).getText().toString().length() == 0) {
                        str = "Please,enter Your bid score";
                    }
                    else {
                        if (((EditText) edit_amount.element).getText().toString().length() == 0) {
                            str = "Please,enter Amount";
                        }
                        else {
                            // The form closes only on this path; all the error paths above leave
                            // it open under the alert.
                            dialog.dismiss();
                            this$0.overValue = ((EditText) edit_over.element).getText().toString();
                            this$0.matchScore = ((EditText) edit_match_score.element).getText().toString();
                            this$0.yourBid = ((EditText) edit_your_bid.element).getText().toString();
                            this$0.amount = ((EditText) edit_amount.element).getText().toString();
                            // UP wins when the match score is at least the bid. For example, score
                            // 150, bid 145 and amount 100 give Win and +100. A tie also wins here.
                            // Text that is not a number in score, bid or amount makes
                            // Integer.parseInt throw.
                            if (Intrinsics.areEqual(this$0.bidType, "UP")) {
                                String matchScore = this$0.matchScore;
                                Intrinsics.checkNotNull(matchScore);
                                if (Integer.parseInt(matchScore) >= Integer.parseInt(this$0.yourBid)) {
                                    this$0.resultAmount = Integer.parseInt(this$0.amount);
                                    this$0.result = "Win";
                                }
                                else {
                                    this$0.resultAmount = -Integer.parseInt(this$0.amount);
                                    this$0.result = "Loss";
                                }
                            }
                            // Down wins only when the score is strictly below the bid, so score
                            // 150 with bid 145 and amount 100 gives Loss and -100, and a tie
                            // loses. If bidType is neither string, result and resultAmount keep
                            // their earlier values.
                            if (Intrinsics.areEqual(this$0.bidType, "Down")) {
                                String matchScore = this$0.matchScore;
                                Intrinsics.checkNotNull(matchScore);
                                if (Integer.parseInt(matchScore) < Integer.parseInt(this$0.yourBid)) {
                                    this$0.resultAmount = Integer.parseInt(this$0.amount);
                                    this$0.result = "Win";
                                }
                                else {
                                    this$0.resultAmount = -Integer.parseInt(this$0.amount);
                                    this$0.result = "Loss";
                                }
                            }
                            final SessionItem session = new SessionItem();
                            session.setOver(this$0.overValue);
                            session.setMatchScore(this$0.matchScore);
                            session.setYourBid(this$0.yourBid);
                            session.setAmount(this$0.amount);
                            session.setType(this$0.bidType);
                            session.setResult(this$0.result);
                            session.setResultAmount(String.valueOf(this$0.resultAmount));
                            session.setPid(this$0.pid);
                            // On a new row, the generated id is fetched back by pid so the
                            // in-memory item carries it. The item is appended only when the insert
                            // reports success.
                            if (type == 0) {
                                MatchDatabase helper = this$0.databaseHelper;
                                Intrinsics.checkNotNull(helper);
                                if (helper.insertSession(this$0.pid, this$0.overValue, this$0.matchScore, this$0.yourBid, this$0.amount, this$0.bidType, this$0.resultAmount, this$0.result)) {
                                    String pid = this$0.pid;
                                    Intrinsics.checkNotNull(pid);
                                    final Number foundId = helper.findSessionId(Integer.parseInt(pid));
                                    Intrinsics.checkNotNullExpressionValue(foundId, "helper!!.SessionFindIid(PID!!.toInt())");
                                    this$0.sessionId = foundId.intValue();
                                    session.setId(String.valueOf(this$0.sessionId));
                                    this$0.sessions.add(session);
                                }
                            }
                            // An edit reloads the whole list from the database instead of patching
                            // one item, so the list matches the stored rows.
                            if (type == 1) {
                                MatchDatabase helper = this$0.databaseHelper;
                                Intrinsics.checkNotNull(helper);
                                if (helper.updateSession(sessionId, this$0.overValue, this$0.matchScore, this$0.yourBid, this$0.amount, this$0.bidType, String.valueOf(this$0.resultAmount), this$0.result)) {
                                    this$0.sessions.clear();
                                    String pid = this$0.pid;
                                    Intrinsics.checkNotNull(pid);
                                    this$0.loadSessions(Integer.parseInt(pid));
                                }
                            }
                            MatchDatabase helper = this$0.databaseHelper;
                            Intrinsics.checkNotNull(helper);
                            String pid = this$0.pid;
                            Intrinsics.checkNotNull(pid);
                            // The total comes from the database, not from the list. A negative sum
                            // goes in the loss view and zeroes the profit view; for example, -50
                            // shows loss -50 and profit 0.
                            final Integer sumamount = helper.getSumAmount(Integer.parseInt(pid));
                            Intrinsics.checkNotNullExpressionValue(sumamount, "sumamount");
                            final int zeroViewId;
                            if (sumamount >= 0) {
                                ((TextView)this$0.findCachedViewById(ViewIds.tv_profit)).setText(String.valueOf(sumamount.intValue()));
                                zeroViewId = ViewIds.tv_loss;
                            }
                            else {
                                ((TextView)this$0.findCachedViewById(ViewIds.tv_loss)).setText(String.valueOf(sumamount.intValue()));
                                zeroViewId = ViewIds.tv_profit;
                            }
                            ((TextView)this$0.findCachedViewById(zeroViewId)).setText((CharSequence)"0");
                            // This adapter gets a SessionRefreshListener, so item actions from it
                            // route back into showSessionDialog.
                            this$0.sessionAdapter = new SessionAdapter(this$0, this$0.sessions, this$0.pid, (TextView)this$0.findCachedViewById(ViewIds.tv_profit), (TextView)this$0.findCachedViewById(ViewIds.tv_loss), new SessionRefreshListener(this$0));
                            ((RecyclerView)this$0.findCachedViewById(ViewIds.rv_sessions)).setAdapter(this$0.sessionAdapter);
                            // Returning here skips the alert below, which is shown only when a
                            // field is missing.
                            return;
                        }
                    }
                }
            }
        }
        tv_title.setText((CharSequence)str);
        Intrinsics.checkNotNullExpressionValue(btn_yes, "btn_yes");
        this$0.showDialogWithCancel(alertDialog, btn_yes);
    }

    /**
     * Despite its name, the parameter is used as the pid to look up rows. Rows are appended to
     * sessions without clearing it first, so an edit clears the list before calling this. An empty
     * result leaves the list and views as they were.
     */
    private final void loadSessions(final int sessionId) {
        // Opens its own MatchDatabase rather than using databaseHelper, so it works when initViews
        // calls it before that field is assigned.
        final MatchDatabase databaseHelper = new MatchDatabase(this);
        final List<SessionItem> allSaveMatches = databaseHelper.getSessionsByPid(String.valueOf(sessionId));
        if (!allSaveMatches.isEmpty()) {
            for (final SessionItem s : allSaveMatches) {
                final SessionItem temSession = new SessionItem();
                final String pid = s.getPid();
                Intrinsics.checkNotNullExpressionValue(pid, "allSaveMatches.pid");
                final int parseInt = Integer.parseInt(pid);
                temSession.setId(s.getId());
                temSession.setPid(s.getPid());
                temSession.setOver(s.getOver());
                temSession.setMatchScore(s.getMatchScore());
                temSession.setResultAmount(s.getResultAmount());
                temSession.setResult(s.getResult());
                temSession.setType(s.getType());
                temSession.setYourBid(s.getYourBid());
                temSession.setAmount(s.getAmount());
                // Each database row is copied field by field into a new SessionItem before being
                // added.
                this.sessions.add(temSession);
                String pid2 = this.pid;
                Intrinsics.checkNotNull(pid2);
                // The total is taken from the database by this.pid and shown with the same sign
                // rule as in onSaveClicked.
                final Integer sumamount = databaseHelper.getSumAmount(Integer.parseInt(pid2));
                Intrinsics.checkNotNullExpressionValue(sumamount, "sumamount");
                final int zeroViewId;
                if (sumamount >= 0) {
                    ((TextView)this.findCachedViewById(ViewIds.tv_profit)).setText(String.valueOf(sumamount.intValue()));
                    zeroViewId = ViewIds.tv_loss;
                }
                else {
                    ((TextView)this.findCachedViewById(ViewIds.tv_loss)).setText(String.valueOf(sumamount.intValue()));
                    zeroViewId = ViewIds.tv_profit;
                }
                ((TextView)this.findCachedViewById(zeroViewId)).setText((CharSequence)"0");
                // Here the activity itself is the adapter's OnDialogListener, so its
                // onSessionRequested opens the dialog.
                this.sessionAdapter = new SessionAdapter(this, this.sessions, String.valueOf(this.pid), (TextView)this.findCachedViewById(ViewIds.tv_profit), (TextView)this.findCachedViewById(ViewIds.tv_loss), (OnDialogListener)this);
                ((RecyclerView)this.findCachedViewById(ViewIds.rv_sessions)).setAdapter(this.sessionAdapter);
            }
        }
    }


    /**
     * Static entry point used by SessionRefreshListener to reach the private showSessionDialog.
     */
    public static final void reopenSessionDialog(final SessionActivity activity, final int isUpdate, final int sessionId) {
        activity.showSessionDialog(isUpdate, sessionId);
    }

    /**
     * Called from the spinner listener to store the selected direction.
     */
    public static final void updateBidType(final SessionActivity activity, final String type) {
        activity.bidType = type;
    }

    public final void setAddSessionButton(final ImageView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.addSessionButton = view;
    }

    public final void setBackButton(final ImageView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.backButton = view;
    }

    /**
     * Requires setContentView to have run, because it looks up views in the activity layout. It
     * reads Team1, Team2, set and pid from the intent; extras must be present or checkNotNull
     * fails.
     */
    public final void initViews() {
        final View viewById = this.findViewById(R.id.back);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.back)");
        this.setBackButton((ImageView)viewById);
        final View viewById2 = this.findViewById(R.id.txt_add_session);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.txt_add_session)");
        this.setAddSessionButton((ImageView)viewById2);
        final String team1 = this.getIntent().getStringExtra("Team1");
        final String team2 = this.getIntent().getStringExtra("Team2");
        final Bundle extras = this.getIntent().getExtras();
        Intrinsics.checkNotNull(extras);
        final int type = extras.getInt("set");
        this.pid = String.valueOf(extras.get("pid"));
        // set == 2 opens an existing match, so its stored rows are loaded before the list is set
        // up.
        if (type == 2) {
            final String pid = this.pid;
            Intrinsics.checkNotNull(pid);
            this.loadSessions(Integer.parseInt(pid));
        }
        this.databaseHelper = new MatchDatabase(this);
        ((TextView)this.findCachedViewById(ViewIds.tv_team1)).setText(team1);
        ((TextView)this.findCachedViewById(ViewIds.tv_team2)).setText(team2);
        ((TextView)this.findCachedViewById(ViewIds.tv_profit)).setText((CharSequence)"0");
        ((TextView)this.findCachedViewById(ViewIds.tv_loss)).setText((CharSequence)"0");
        ((RecyclerView)this.findCachedViewById(ViewIds.rv_sessions)).setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager((Context)this));
        // A LinearLayoutManager is set before this adapter is attached. This adapter wraps the
        // same sessions list that loadSessions may already have filled.
        this.sessionAdapter = new SessionAdapter(this, this.sessions, String.valueOf(this.pid), (TextView)this.findCachedViewById(ViewIds.tv_profit), (TextView)this.findCachedViewById(ViewIds.tv_loss), (OnDialogListener)this);
        ((RecyclerView)this.findCachedViewById(ViewIds.rv_sessions)).setAdapter(this.sessionAdapter);
        // Done last, once both button fields are assigned.
        this.bindClickListeners();
    }

    /**
     * Left empty; the totals shown are always recomputed with getSumAmount.
     */
    @Override
    public void onSessionsUpdated(int profit, int loss) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        // Runs after setContentView so the lookups in initViews find the layout's views.
        initViews();
    }

    /**
     * The add button calls this with 0; calls with 1 come from the adapter and edit the given row.
     */
    @Override
    public void onSessionRequested(int isUpdate, int sessionId) {
        showSessionDialog(isUpdate, sessionId);
    }

    /**
     * Looks up a view once and reuses it. A failed lookup is not stored, so a missing id is
     * searched again on the next call and still returns null.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View v = map.get(i);
        if (v == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(i, findViewById);
            } else {
                findViewById = null;
            }
            v = findViewById;
        }
        return v;
    }

    public final ImageView getAddSessionButton() {
        ImageView imageView = this.addSessionButton;
        if (imageView != null) {
            return imageView;
        }
        // Throws when the field has not been set yet, so the return below is never reached.
        Intrinsics.throwUninitializedProperty("mAddSession");

        return null;
    }

    public final ImageView getBackButton() {
        ImageView imageView = this.backButton;
        if (imageView != null) {
            return imageView;
        }
        // Throws when initViews has not assigned the field yet.
        Intrinsics.throwUninitializedProperty("mBack");

        return null;
    }
}
