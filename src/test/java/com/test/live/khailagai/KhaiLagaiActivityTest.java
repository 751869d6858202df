/*
 * Robolectric tests of KhaiLagaiActivity's add and edit forms, row totals, reload and input
 * checks. The static helpers are also used by SessionActivityTest. start launches a screen with
 * the match extras, fill drives a dialog form, texts flattens a view tree to words, and alert
 * reads the latest dialog's title. Entries persist between activity instances, so a second start
 * reads back what the first one saved.
 */
package com.test.live.khailagai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KhaiLagaiActivityTest {
   static {
      // A picked spinner item is reported after layout with its view, as on a device.
      System.setProperty("robolectric.useRealSpinnerSelection", "true");
   }

   /** Starts the screen as the start command does: India v Australia, pid 7. */
   static <A extends Activity> A start(Class<A> screen, int set) {
      // The extras hold team names, pid as an int (7) and the set value. Screens read them on
      // creation.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Team1", "India")
            .putExtra("Team2", "Australia").putExtra("pid", 7).putExtra("set", set);
      // setup runs create, start and resume. The idle that follows lets posted loading finish
      // before assertions.
      A activity = Robolectric.buildActivity(screen, intent).setup().get();
      idle();
      return activity;
   }

   static void idle() {
      // Robolectric's main looper is paused, so posted work runs only when idled here.
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Clicks opener, then in the dialog it opens picks the spinners' items, types the fields and clicks save. */
   static Dialog fill(View opener, int[] spinners, int[] items, int[] fields, String[] texts, int save) {
      // The latest dialog is taken as the form, so the opener must show exactly one new dialog.
      opener.performClick();
      idle();
      Dialog dialog = ShadowDialog.getLatestDialog();
      // Spinners pair with items by index, as fields do with texts. Each pair of arrays must be
      // the same length.
      for (int i = 0; i < spinners.length; i++) {
         ((Spinner) dialog.findViewById(spinners[i])).setSelection(items[i]);
      }
      for (int i = 0; i < fields.length; i++) {
         ((TextView) dialog.findViewById(fields[i])).setText(texts[i]);
      }
      // Pending selection and layout callbacks run before save, so the form sees the picked items.
      idle();
      dialog.findViewById(save).performClick();
      idle();
      return dialog;
   }

   static String texts(View view) {
      // Depth-first, each TextView's text followed by one space; buttons are TextViews too, which
      // is where "Edit " comes from. A view with no text still adds " ".
      StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         text.append(texts(((ViewGroup) view).getChildAt(i)));
      }
      return text.toString();
   }

   static String alert() {
      // This is only valid after a dialog carrying a tv_title view has been shown.
      return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
   }

   private static void add(Activity activity, View opener, int side, int team, String rate, String amount) {
      // The first spinner is the Khai or Lagai side, the second the team. Rate and amount are
      // typed into the two fields.
      fill(opener, new int[] {R.id.play_khai_lagai_sclt, R.id.play_khai_lagai_sclt_team}, new int[] {side, team},
            new int[] {R.id.play_khai_lagai_rate, R.id.play_khai_lagai_amount}, new String[] {rate, amount},
            R.id.play_khai_lagai_add_button);
   }

   private static RecyclerView rows(Activity activity) {
      return activity.findViewById(R.id.rv_match);
   }

   @Test
   public void addEditTotalsAndReload() {
      KhaiLagaiActivity activity = start(KhaiLagaiActivity.class, 1);
      add(activity, activity.findViewById(R.id.txt_add_khailagai), 0, 0, "85", "1000");
      add(activity, activity.findViewById(R.id.txt_add_khailagai), 1, 1, "50", "200");
      // The rows' two number columns hold the values the test expects.
      assertEquals("India Khai 85 1000 -850 1000 Edit ", texts(rows(activity).getChildAt(0)));
      assertEquals("Australia Lagai 50 200 -200 100 Edit ", texts(rows(activity).getChildAt(1)));
      // The totals are column sums: India is -850 + -200 = -1050, and Australia is 1000 + 100 =
      // 1100.
      assertEquals("India -1050 Australia 1100 ", texts(((View) activity.findViewById(R.id.lteam_p).getParent())));

      // Row 0's Edit button opens the same form. Saving replaces row 0 in place instead of adding
      // a third row.
      add(activity, rows(activity).getChildAt(0).findViewById(R.id.row_edit), 0, 0, "90", "1000");
      assertEquals("India Khai 90 1000 -900 1000 Edit ", texts(rows(activity).getChildAt(0)));
      // After the edit, India's total is -900 + -200 = -1100.
      assertEquals("-1100", ((TextView) activity.findViewById(R.id.pl_spin_kharcha)).getText().toString());

      // A new instance must read back both rows and the edited totals, so the edit was stored.
      KhaiLagaiActivity again = start(KhaiLagaiActivity.class, 2);
      assertEquals(2, rows(again).getChildCount());
      assertEquals("India Khai 90 1000 -900 1000 Edit ", texts(rows(again).getChildAt(0)));
      assertEquals("India -1100 Australia 1100 ", texts(((View) again.findViewById(R.id.lteam_p).getParent())));
   }

   @Test
   public void emptyOrTooLargeRateOrAmountAlertsAndSavesNothing() {
      KhaiLagaiActivity activity = start(KhaiLagaiActivity.class, 1);
      add(activity, activity.findViewById(R.id.txt_add_khailagai), 0, 0, "", "1000");
      assertEquals("Please, Enter Rate.", alert());
      add(activity, activity.findViewById(R.id.txt_add_khailagai), 0, 0, "85", "");
      assertEquals("Please, Enter Amount.", alert());
      // Beyond the int range: the form stays open under an alert.
      add(activity, activity.findViewById(R.id.txt_add_khailagai), 0, 0, "85", "5000000000");
      // An amount that cannot be an int gets the combined message, not the amount message.
      assertEquals("Please, Enter Rate & Amount", alert());
      // A fresh instance shows no rows, so none of the three rejected forms was saved.
      assertEquals(0, start(KhaiLagaiActivity.class, 2).<RecyclerView>findViewById(R.id.rv_match).getChildCount());
   }
}
