/*
 * Keeps a list of Khai/Lagai entries for one pid, stored through MatchDatabase and shown in a
 * RecyclerView through SaveMatchAdapter. onCreate runs initViews, which reads the two team names
 * and the pid from the launching intent and loads the stored entries when the "set" extra is 2.
 * The add icon opens showMatchDialog in mode 0 for a new entry. Any openDialog call, including one
 * through the OnDialogListener handed to SaveMatchAdapter, opens the same dialog with the given
 * mode and id, and mode 1 prefills it from the stored entry with that id. Saving checks rate and
 * amount, works out the Khai and Lagai figures from the chosen team and side, then inserts or
 * updates the row and refreshes the list. The parsed inputs, gain figures and spinner choices are
 * activity fields shared by the dialog, its spinner listeners and the save handler.
 */
package com.test.live.khailagai;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SaveMatchAdapter;
import com.test.live.R;
import database.MatchDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import listener.OnDialogListener;
import model.MatchRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnDialogListener so reloadMatches can pass the activity itself to SaveMatchAdapter as
 * its listener.
 */
public final class KhaiLagaiActivity extends AppCompatActivity implements OnDialogListener {
   public ImageView mBack;
   public ImageView mAddKhaiLagai;
   /**
    * Read from the "Team1" and "Team2" intent extras; they fill the team spinner in that order, so
    * position 0 is Team1.
    */
   private String Team1;
   private String Team2;
   /**
    * Side and team of the entry being edited, used only to preselect the spinners in mode 1; they
    * are never cleared, so they keep the last edited entry's values.
    */
   private String Temp_Team;
   private String Temp_Side;
   private SaveMatchAdapter matchAdapter;
   private MatchDatabase helper;
   /**
    * Set from getMatchCount on each save.
    */
   private int TMatches;
   /**
    * Reset to 0 by the add icon and set to the id from findMatchId after a successful insert.
    */
   private int lastId;
   /**
    * Kept as text and parsed with Integer.parseInt wherever an int is needed; a missing "pid"
    * extra becomes the text "null", which fails to parse.
    */
   private String PID;
   private final ArrayList<MatchRecord> matches = new ArrayList<>();
   /**
    * Parsed rate and amount of the entry being saved; commission is rate * amount / 100 in integer
    * arithmetic.
    */
   private int rate;
   private int amount;
   private int commission;
   private int commission_opposite;
   /**
    * KGain and LGain are the Khai and Lagai figures of the current entry; TKGain, TLGain and
    * Fcommission are the values written to the store.
    */
   private int KGain;
   private int LGain;
   private int TKGain;
   private int TLGain;
   private int Fcommission;
   private int amount_opposite;
   /**
    * Running sums of KGain and LGain over every save in this activity instance, edits included.
    */
   private int totalKGain;
   private int totalLGain;
   /**
    * Written only by the spinner listeners and read by the save handler.
    */
   private String selectedSide;
   private String selectedTeam;
   /**
    * Views found by findCachedView, keyed by view id.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Static setters let the anonymous spinner listeners write the private choice fields.
    */
   public static final void setSelectedSide(KhaiLagaiActivity activity, String side) {
      activity.selectedSide = side;
   }

   public static final void setSelectedTeam(KhaiLagaiActivity activity, String team) {
      activity.selectedTeam = team;
   }

   /**
    * Needs mBack and mAddKhaiLagai already set, so initViews calls it last.
    */
   private final void bindClickListeners() {
      KhaiLagaiActivity activity = this;
      this.getMBack().setOnClickListener(view -> onBackClicked(activity, view));
      this.getMAddKhaiLagai().setOnClickListener(view -> onAddClicked(activity, view));
   }

   private static final void onBackClicked(KhaiLagaiActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.finish();
   }

   private static final void onAddClicked(KhaiLagaiActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Mode 0 with id 0 marks a new entry.
      activity.lastId = 0;
      activity.openDialog(0, 0);
   }

   private final void showMatchDialog(int mode, final int id) {
      // Taken when the dialog opens; only the insert path stores it.
      String date = (new SimpleDateFormat("dd-MM-yyyy")).format(new Date());
      final Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.custom_alert_khailagai);
      Window window = dialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Full width and only as tall as its content; the transparent background above
      // lets the layout's own shape show.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.show();
      // Holders let the save handler read the rate and amount fields when the button is tapped.
      final Ref.ObjectRef play_khai_lagai_rate = new Ref.ObjectRef<>();
      play_khai_lagai_rate.element = dialog.findViewById(R.id.play_khai_lagai_rate);
      final Ref.ObjectRef play_khai_lagai_amount = new Ref.ObjectRef<>();
      play_khai_lagai_amount.element = dialog.findViewById(R.id.play_khai_lagai_amount);
      Spinner play_khai_lagai_sclt = dialog.findViewById(R.id.play_khai_lagai_sclt);
      Spinner play_khai_lagai_sclt_team = dialog.findViewById(R.id.play_khai_lagai_sclt_team);
      TextView play_khai_lagai_add_button = dialog.findViewById(R.id.play_khai_lagai_add_button);
      ImageView play_khai_lagai_cancel_button = dialog.findViewById(R.id.play_khai_lagai_cancel_button);
      // If several records come back, the last one's values stay in the fields; if none, the
      // fields stay empty and Temp_Side and Temp_Team keep their earlier values.
      if (mode == 1) {
         // Prefill the dialog with the stored entry being edited
         MatchDatabase db = this.helper;
         Intrinsics.checkNotNull(db);
         for (MatchRecord sr : db.getMatchRecords(id)) {
            ((TextView)play_khai_lagai_rate.element).setText(sr.getRate().toString());
            ((TextView)play_khai_lagai_amount.element).setText(sr.getAmount().toString());
            this.Temp_Side = sr.getSide().toString();
            this.Temp_Team = sr.getTeam().toString();
         }
      }

      play_khai_lagai_cancel_button.setOnClickListener(view -> dismissDialog(dialog, view));
      play_khai_lagai_add_button.setOnClickListener(view -> onAddButtonClicked(this, play_khai_lagai_rate, play_khai_lagai_amount, dialog, mode, date, id, view));
      // Order matters: position 0 is "Khai" and position 1 is "Lagai", the two values the save
      // handler tests for.
      List<String> SideList = new ArrayList<>();
      SideList.add("Khai");
      SideList.add("Lagai");
      ArrayAdapter<String> sideAdapter = new ArrayAdapter<>(this, R.layout.popup_spiner_item, SideList);
      sideAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
      play_khai_lagai_sclt.setAdapter(sideAdapter);
      // Preselects the side whose text equals the stored one; with no match the spinner stays at
      // position 0.
      if (mode == 1) {
         for (int list1_num = 0; list1_num < SideList.size(); ++list1_num) {
            if (Intrinsics.areEqual(String.valueOf(SideList.get(list1_num)), this.Temp_Side)) {
               play_khai_lagai_sclt.setSelection(list1_num);
               break;
            }
         }
      }

      // Only positions 0 and 1 exist, so every selection is copied into selectedSide.
      play_khai_lagai_sclt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
            if (position == 0 || position == 1) {
               KhaiLagaiActivity.setSelectedSide(KhaiLagaiActivity.this, parent.getItemAtPosition(position).toString());
            }

         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      });
      // Team names may be null when the extras are absent.
      List<String> list = new ArrayList<>();
      list.add(this.Team1);
      list.add(this.Team2);
      ArrayAdapter<String> teamAdapter = new ArrayAdapter<>(this, R.layout.popup_spiner_item, list);
      teamAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
      play_khai_lagai_sclt_team.setAdapter(teamAdapter);
      // Same preselection as the side spinner, matched on team name.
      if (mode == 1) {
         for (int team_num = 0; team_num < list.size(); ++team_num) {
            if (Intrinsics.areEqual(String.valueOf(list.get(team_num)), this.Temp_Team)) {
               play_khai_lagai_sclt_team.setSelection(team_num);
               break;
            }
         }
      }

      // Copies the chosen team name into selectedTeam, which the save handler compares with Team1
      // and Team2.
      play_khai_lagai_sclt_team.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
            if (position == 0 || position == 1) {
               KhaiLagaiActivity.setSelectedTeam(KhaiLagaiActivity.this, parent.getItemAtPosition(position).toString());
            }

         }

         @Override
         public void onNothingSelected(AdapterView<?> arg0) {
         }
      });
   }

   private static final void dismissDialog(Dialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      dialog.dismiss();
   }

   /**
    * Validates the form, computes the figures, then inserts (mode 0) or updates (mode 1); a single
    * alert dialog shows whichever message applies, and its yes button cancels it.
    */
   private static final void onAddButtonClicked(KhaiLagaiActivity this$0, Ref.ObjectRef $play_khai_lagai_rate, Ref.ObjectRef $play_khai_lagai_amount, final Dialog $dialog, int $mode, String $Date, int $id, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($play_khai_lagai_rate, "$play_khai_lagai_rate");
      Intrinsics.checkNotNullParameter($play_khai_lagai_amount, "$play_khai_lagai_amount");
      Intrinsics.checkNotNullParameter($dialog, "$dialog");
      final Dialog alertDialog = new Dialog(this$0);
      alertDialog.setContentView(R.layout.calculator_add_alert_dialog);
      Window window = alertDialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      TextView btn_yes = alertDialog.findViewById(R.id.btn_yes);
      TextView tv_title = alertDialog.findViewById(R.id.tv_title);
      View.OnClickListener alertListener;
      // Alert on missing rate or amount, otherwise save the entry
      if (((TextView)$play_khai_lagai_rate.element).getText().toString().length() == 0 && ((TextView)$play_khai_lagai_amount.element).getText().toString().length() == 0) {
         tv_title.setText("Please, Enter Rate & Amount");
         alertDialog.show();

         alertListener = alertView -> cancelRateAndAmountAlert(alertDialog, alertView);
      } else if (((TextView)$play_khai_lagai_rate.element).getText().toString().length() == 0 && ((TextView)$play_khai_lagai_amount.element).getText().toString().length() != 0) {
         tv_title.setText("Please, Enter Rate.");
         alertDialog.show();

         alertListener = alertView -> cancelRateAlert(alertDialog, alertView);
      } else if (((TextView)$play_khai_lagai_rate.element).getText().toString().length() == 0 || ((TextView)$play_khai_lagai_amount.element).getText().toString().length() != 0) {
         // Text that is not a whole number in the int range, such as "8.5", keeps the form open
         // under an alert.
         try {
            // Reached only when both fields have text, since the earlier branches take every
            // empty-rate case.
            this$0.rate = Integer.parseInt(((TextView)$play_khai_lagai_rate.element).getText().toString());
            this$0.amount = Integer.parseInt(((TextView)$play_khai_lagai_amount.element).getText().toString());
         } catch (NumberFormatException e) {
            tv_title.setText("Please, Enter Rate & Amount");
            alertDialog.show();
            btn_yes.setOnClickListener(alertView -> cancelRateAndAmountAlert(alertDialog, alertView));
            return;
         }
         // The form closes only after both numbers parse.
         $dialog.dismiss();
         // Example: rate 85, amount 30 gives 2550 / 100 = 25, the fraction dropped.
         this$0.commission = this$0.rate * this$0.amount / 100;
         // With Team1, Khai gives KGain = -commission and LGain = amount, and Lagai gives KGain =
         // commission and LGain = -amount; Fcommission copies LGain. Example: rate 80, amount
         // 1000, Khai gives KGain -800, LGain 1000, Fcommission 1000.
         if (Intrinsics.areEqual(this$0.Team1, this$0.selectedTeam)) {
            this$0.commission_opposite = 0 - this$0.commission;
            if (Intrinsics.areEqual(this$0.selectedSide, "Khai")) {
               this$0.KGain = this$0.commission_opposite;
               this$0.LGain = this$0.amount;
               this$0.TKGain = this$0.KGain;
               this$0.TLGain = this$0.LGain;
               this$0.Fcommission = this$0.LGain;
            } else {
               this$0.amount_opposite = 0 - this$0.amount;
               this$0.LGain = this$0.amount_opposite;
               this$0.KGain = this$0.commission;
               this$0.TKGain = this$0.KGain;
               this$0.TLGain = this$0.LGain;
               this$0.Fcommission = this$0.LGain;
            }
         }

         // With Team2 the signs swap: Khai gives KGain = amount and LGain = -commission, and Lagai
         // gives KGain = -amount and LGain = commission; Fcommission copies KGain. This block runs
         // after the Team1 one, so if both names are equal its values win; if the team matches
         // neither, the figures from the previous save are reused.
         if (Intrinsics.areEqual(this$0.Team2, this$0.selectedTeam)) {
            this$0.commission_opposite = 0 - this$0.commission;
            this$0.amount_opposite = 0 - this$0.amount;
            if (Intrinsics.areEqual(this$0.selectedSide, "Khai")) {
               this$0.KGain = this$0.amount;

               this$0.LGain = this$0.commission_opposite;
            } else {
               this$0.KGain = this$0.amount_opposite;
               this$0.LGain = this$0.commission;
            }

            this$0.TKGain = this$0.KGain;
            this$0.TLGain = this$0.LGain;
            this$0.Fcommission = this$0.KGain;
         }

         // Edits add to these totals again; earlier figures are not taken back out.
         this$0.totalKGain += this$0.KGain;
         this$0.totalLGain += this$0.LGain;
         MatchDatabase db = this$0.helper;
         Intrinsics.checkNotNull(db);
         this$0.TMatches = db.getMatchCount();
         MatchRecord matchObj = new MatchRecord();
         matchObj.setTeam(this$0.selectedTeam);
         matchObj.setSide(this$0.selectedSide);
         // Rate and amount are stored as typed here; the update path stores the parsed numbers
         // instead, so "080" becomes "80".
         matchObj.setRate(((TextView)$play_khai_lagai_rate.element).getText().toString());
         matchObj.setAmount(((TextView)$play_khai_lagai_amount.element).getText().toString());
         matchObj.setKhaiWin(String.valueOf(this$0.TKGain));
         matchObj.setLagaiWin(String.valueOf(this$0.TLGain));
         matchObj.setLagaiLoss(String.valueOf(this$0.Fcommission));
         matchObj.setPid(this$0.PID);
         // Add to the visible list only when the insert reports success.
         if ($mode == 0) {
            db = this$0.helper;
            Intrinsics.checkNotNull(db);
            if (db.insertMatch(this$0.PID, ((TextView)$play_khai_lagai_rate.element).getText().toString(), ((TextView)$play_khai_lagai_amount.element).getText().toString(), this$0.selectedSide, this$0.selectedTeam, this$0.TKGain, this$0.TLGain, this$0.Fcommission, $Date)) {
               db = this$0.helper;
               Intrinsics.checkNotNull(db);
               String pid = this$0.PID;
               Intrinsics.checkNotNull(pid);
               // The id comes from findMatchId on the pid, then is kept in lastId and on the new
               // list item.
               Number foundId = db.findMatchId(Integer.parseInt(pid));
               Intrinsics.checkNotNullExpressionValue(foundId, "helper!!.FindIid(PID!!.toInt())");
               matchObj.setId(String.valueOf(this$0.lastId = foundId.intValue()));
               this$0.matches.add(matchObj);
               ((RecyclerView)this$0.findCachedView(R.id.rv_match)).setLayoutManager(new LinearLayoutManager(this$0));
               ArrayList<MatchRecord> matchList = this$0.matches;
               TextView kharchaView = (TextView)this$0.findCachedView(R.id.pl_spin_kharcha);
               TextView lcostView = (TextView)this$0.findCachedView(R.id.pl_spin_lcost);
               String adapterPid = this$0.PID;
               Intrinsics.checkNotNull(adapterPid);
               int pidValue = Integer.parseInt(adapterPid);
               // The new adapter gets a forwarding listener so its openDialog calls reach
               // showMatchDialog.
               OnDialogListener openListener = new OpenDialogListener(this$0);
               this$0.matchAdapter = new SaveMatchAdapter(this$0, matchList, kharchaView, lcostView, pidValue, openListener);
               ((RecyclerView)this$0.findCachedView(R.id.rv_match)).setAdapter(this$0.matchAdapter);
            }
         }

         // Editing rebuilds the whole list from the store instead of patching one item.
         if ($mode == 1) {
            db = this$0.helper;
            Intrinsics.checkNotNull(db);
            String pid = this$0.PID;
            Intrinsics.checkNotNull(pid);
            if (db.updateMatch($id, Integer.parseInt(pid), String.valueOf(this$0.rate), String.valueOf(this$0.amount), this$0.selectedSide, this$0.selectedTeam, this$0.TKGain, this$0.TLGain, this$0.Fcommission)) {
               // reloadMatches appends to matches, so the old items must go first.
               this$0.matches.clear();
               this$0.reloadMatches();
               return;
            }
         }

         // If the insert or update reports failure, the form is already closed and the list stays
         // as it was.
         return;
      } else {
         // Rate has text but amount is empty.
         tv_title.setText("Please, Enter Amount.");
         alertDialog.show();

         alertListener = alertView -> cancelAmountAlert(alertDialog, alertView);
      }

      // The save path returns early, so a listener is bound here only for alert branches.
      btn_yes.setOnClickListener(alertListener);
   }

   /**
    * These three handlers all just cancel the alert; each is bound to its own message.
    */
   private static final void cancelRateAndAmountAlert(Dialog alertDialog, View view) {
      Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
      alertDialog.cancel();
   }

   private static final void cancelRateAlert(Dialog alertDialog, View view) {
      Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
      alertDialog.cancel();
   }

   private static final void cancelAmountAlert(Dialog alertDialog, View view) {
      Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
      alertDialog.cancel();
   }

   /**
    * Appends every stored entry for PID to matches as a copied MatchRecord; it does not clear the
    * list first.
    */
   private final void reloadMatches() {
      MatchDatabase db = this.helper;
      Intrinsics.checkNotNull(db);
      String pidText = this.PID;
      Intrinsics.checkNotNull(pidText);
      List<MatchRecord> sr = db.getAllSaveMatchesDetail(Integer.parseInt(pidText));
      Intrinsics.checkNotNullExpressionValue(sr, "helper!!.getAllSaveMatchesDetail(PID!!.toInt())");
      if (!sr.isEmpty()) {
         for (MatchRecord allSaveMatches : sr) {
            MatchRecord matchObj = new MatchRecord();
            String pid = allSaveMatches.getPid();
            Intrinsics.checkNotNullExpressionValue(pid, "allSaveMatches.pid");
            matchObj.setId(allSaveMatches.getId());
            matchObj.setPid(allSaveMatches.getPid());
            matchObj.setRate(allSaveMatches.getRate());
            matchObj.setAmount(allSaveMatches.getAmount());
            matchObj.setKhaiWin(allSaveMatches.getKhaiWin());
            matchObj.setLagaiWin(allSaveMatches.getLagaiWin());
            matchObj.setTeam(allSaveMatches.getTeam());
            matchObj.setSide(allSaveMatches.getSide());
            matchObj.setLagaiLoss(allSaveMatches.getLagaiLoss());
            this.matches.add(matchObj);
            // A new adapter is built and set for each row, so the one left after the loop holds
            // every row; its pid comes from the row, and the activity is its listener.
            this.matchAdapter = new SaveMatchAdapter(this, this.matches, (TextView)this.findCachedView(R.id.pl_spin_kharcha), (TextView)this.findCachedView(R.id.pl_spin_lcost), Integer.parseInt(pid), this);
            ((RecyclerView)this.findCachedView(R.id.rv_match)).setAdapter(this.matchAdapter);
         }
      }

   }

   /**
    * Static entry point that OpenDialogListener uses to open the dialog.
    */
   public static final void showDialogFor(KhaiLagaiActivity activity, int mode, int id) {
      activity.showMatchDialog(mode, id);
   }

   /**
    * Throws if read before initViews has set the view.
    */
   public final ImageView getMAddKhaiLagai() {
      ImageView view = this.mAddKhaiLagai;
      if (view != null) {
         return view;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mAddKhaiLagai");
         return null;
      }
   }

   public final ImageView getMBack() {
      ImageView view = this.mBack;
      if (view != null) {
         return view;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mBack");
         return null;
      }
   }

   public final void setMAddKhaiLagai(ImageView view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.mAddKhaiLagai = view;
   }

   public final void setMBack(ImageView view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.mBack = view;
   }

   /**
    * Must run after setContentView, since it looks up views in the activity layout.
    */
   public final void initViews() {
      View backView = this.findViewById(R.id.back);
      Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.back)");
      this.setMBack((ImageView)backView);
      View addView = this.findViewById(R.id.txt_add_khailagai);
      Intrinsics.checkNotNullExpressionValue(addView, "findViewById(R.id.txt_add_khailagai)");
      this.setMAddKhaiLagai((ImageView)addView);
      this.helper = new MatchDatabase(this);
      Intent Mintent = this.getIntent();
      this.Team1 = Mintent.getStringExtra("Team1");
      this.Team2 = Mintent.getStringExtra("Team2");
      Bundle extras = this.getIntent().getExtras();
      Intrinsics.checkNotNull(extras);
      // Entries are loaded from the store only when this extra is 2.
      int type = extras.getInt("set");
      this.PID = String.valueOf(extras.get("pid"));
      ((TextView)this.findCachedView(R.id.lteam_p)).setText(this.Team1);
      ((TextView)this.findCachedView(R.id.pl_team_op)).setText(this.Team2);
      ((TextView)this.findCachedView(R.id.p_team)).setText(this.Team1);
      ((TextView)this.findCachedView(R.id.p_team_op)).setText(this.Team2);
      ((RecyclerView)this.findCachedView(R.id.rv_match)).setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView)this.findCachedView(R.id.rv_match)).setAdapter(this.matchAdapter);
      // Other "set" values start with an empty list.
      if (type == 2) {
         this.reloadMatches();
      }

      this.bindClickListeners();
   }

   /**
    * Shows the entry dialog for the mode and id given by the caller.
    */
   @Override
   public void openDialog(int mode, int id) {
      this.showMatchDialog(mode, id);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_khai_lagai);
      this.initViews();
   }

   @Override
   public void onClose(int requestCode, int resultCode) {
   }

   /**
    * Found views are cached; a missing view yields null and is looked up again on the next call.
    */
   public View findCachedView(int viewId) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         if (view != null) {
            cache.put(viewId, view);
         } else {
            view = null;
         }
      }

      return view;
   }
}
