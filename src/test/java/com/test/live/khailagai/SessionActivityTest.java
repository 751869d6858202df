/*
 * Robolectric tests of SessionActivity built on KhaiLagaiActivityTest's helpers. Each session row
 * holds over, match score, bid, direction and amount, and is marked Win with +amount or Loss with
 * -amount. The net of all rows is shown under Profit when positive and under Loss when negative,
 * with 0 in the other. Rows survive a restart, an edit replaces its row, and a missing field
 * raises an alert without saving.
 */
package com.test.live.khailagai;

import static com.test.live.khailagai.KhaiLagaiActivityTest.alert;
import static com.test.live.khailagai.KhaiLagaiActivityTest.fill;
import static com.test.live.khailagai.KhaiLagaiActivityTest.start;
import static com.test.live.khailagai.KhaiLagaiActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import database.MatchDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {

   /** direction 0 is UP, 1 is Down. */
   private static void add(View opener, String over, String score, String bid, int direction, String amount) {
      // One spinner sets the direction. The four fields are typed in the order over, score, bid,
      // amount, then btn_add saves.
      fill(opener, new int[] {R.id.spiner_up_down}, new int[] {direction},
            new int[] {R.id.edit_over, R.id.edit_match_score, R.id.edit_your_bid, R.id.edit_amount},
            new String[] {over, score, bid, amount}, R.id.btn_add);
   }

   private static String row(Activity activity, int index) {
      // Reads an attached child of the list, which exists only after layout has placed that row.
      return texts(((RecyclerView) activity.findViewById(R.id.rv_sessions)).getChildAt(index));
   }

   private static String totals(Activity activity) {
      // The parent of the profit label also holds the loss label, so both totals come out as one
      // string.
      return texts((View) activity.findViewById(R.id.tv_profit).getParent());
   }

   @Test
   public void addEditWinLossTotalsAndReload() {
      SessionActivity activity = start(SessionActivity.class, 1);
      add(activity.findViewById(R.id.txt_add_session), "10", "45", "45", 0, "100");
      add(activity.findViewById(R.id.txt_add_session), "10", "45", "45", 1, "40");
      // Traced with score equal to bid, 45 and 45: UP wins, Down loses.
      assertEquals("10 45 45 UP 100 Win 100 Edit ", row(activity, 0));
      assertEquals("10 45 45 Down 40 Loss -40 Edit ", row(activity, 1));
      // The net is 100 - 40 = 60: Profit 60, Loss 0.
      assertEquals("Profit 60 Loss 0 ", totals(activity));

      // findViewById searches depth-first, so this returns row 0's Edit button.
      add(activity.findViewById(R.id.rv_sessions).findViewById(R.id.row_edit), "12", "45", "45", 1, "100");
      assertEquals("12 45 45 Down 100 Loss -100 Edit ", row(activity, 0));
      // After the edit, the net is -100 - 40 = -140. Being negative, it moves to Loss and Profit
      // shows 0.
      assertEquals("Profit 0 Loss -140 ", totals(activity));

      SessionActivity again = start(SessionActivity.class, 2);
      assertEquals("12 45 45 Down 100 Loss -100 Edit ", row(again, 0));
      assertEquals("10 45 45 Down 40 Loss -40 Edit ", row(again, 1));
      // The new instance must reproduce the same rows and net from stored data.
      assertEquals("Profit 0 Loss -140 ", totals(again));
   }

   @Test
   public void upLosesBelowBidAndDownWinsBelowBid() {
      SessionActivity activity = start(SessionActivity.class, 1);
      // Score 44 is below bid 45, so UP loses, while Down wins.
      add(activity.findViewById(R.id.txt_add_session), "10", "44", "45", 0, "100");
      add(activity.findViewById(R.id.txt_add_session), "10", "44", "45", 1, "30");
      assertEquals("10 44 45 UP 100 Loss -100 Edit ", row(activity, 0));
      assertEquals("10 44 45 Down 30 Win 30 Edit ", row(activity, 1));
   }

   @Test
   public void emptyFieldShowsItsMessageAndSavesNothing() {
      SessionActivity activity = start(SessionActivity.class, 1);
      add(activity.findViewById(R.id.txt_add_session), "10", "", "45", 0, "100");
      // The empty score field gets its own message, and the reload below shows nothing was stored.
      assertEquals("Please,enter Match Score", alert());
      assertEquals(0, ((RecyclerView) start(SessionActivity.class, 2).findViewById(R.id.rv_sessions)).getChildCount());
   }

   @Test
   public void storedTypeOfNeitherDirectionOpensTheEditFormAtUp() {
      // The row is written straight to MatchDatabase under pid "7", bypassing the form, so its
      // stored type can be one the form would not write.
      new MatchDatabase(RuntimeEnvironment.getApplication()).insertSession("7", "10", "45", "45", "100", "", 0, "");
      SessionActivity activity = start(SessionActivity.class, 2);
      activity.findViewById(R.id.rv_sessions).findViewById(R.id.row_edit).performClick();
      // getSelectedItem returns the adapter's item, which is compared directly with the text "UP".
      assertEquals("UP", ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spiner_up_down)).getSelectedItem());
   }
}
