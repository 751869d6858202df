/*
 * Robolectric tests of the news and ranking list adapters, driven by hand without a RecyclerView.
 * News: the item at position 0 is shown as the big card with a formatted date, later items use the
 * small card, and a tap opens NewsDetailActivity with that item. Ranking: rows are reordered with
 * non-numeric ranks first. A static category switch chooses between team and player rows, so each
 * test that changes it restores it afterwards.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.test.live.R;
import com.test.live.activity.NewsDetailActivity;
import com.test.live.activity.RankingActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.adapter.NewsAdapter;
import app.live.adapter.RankingAdapter;
import app.live.adapter.RankingViewHolder;
import app.live.model.NewsItem;
import app.live.model.RankingItem;

@RunWith(RobolectricTestRunner.class)
public class NewsAndRankingTest {

  @Test
  public void firstNewsIsTheBigCardAndATapOpensItsDetail() {
    // A bare Activity is enough as the context for inflation and for recording started activities.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    NewsItem first = new NewsItem("Big win", "Full story", null, 1709600000000L, "10:30", "Feed");
    NewsItem second = new NewsItem("Next", "More", null, 1709700000000L, "11:00", "Feed");
    NewsAdapter adapter = new NewsAdapter(activity);
    adapter.setNews(Arrays.asList(first, second));
    FrameLayout parent = new FrameLayout(activity);
    // View types 0 and 1 are passed by hand. The test expects the bound position to decide the
    // card: position 0 big, position 1 small.
    NewsAdapter.NewsViewHolder big = adapter.onCreateViewHolder(parent, 0);
    adapter.onBindViewHolder(big, 0);
    NewsAdapter.NewsViewHolder small = adapter.onCreateViewHolder(parent, 1);
    adapter.onBindViewHolder(small, 1);
    // Runs any work the binding posted before the views are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, big.getBinding().cardBig.getVisibility());
    assertEquals(View.GONE, big.getBinding().cardSmall.getVisibility());
    // The expected date comes from the same pattern, default locale and default time zone, so the
    // check holds on any host.
    assertEquals(new SimpleDateFormat("MMMM dd").format(new Date(1709600000000L)),
        big.getBinding().newsDescription.getText().toString());
    assertEquals("10:30", big.getBinding().newsTimeBig.getText().toString());
    assertEquals(View.VISIBLE, small.getBinding().cardSmall.getVisibility());

    small.itemView.performClick();
    // The shadow records each startActivity call, and this returns the intent fired by the row's
    // click.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
    // The recorded intent starts a real detail activity, proving its extras carry the tapped item,
    // "Next".
    NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    assertEquals("Next", ((TextView) detail.findViewById(R.id.mNewsTitle)).getText().toString());
    // The back image is expected to finish the detail screen.
    detail.findViewById(R.id.back_img).performClick();
    assertTrue(detail.isFinishing());
  }

  @Test
  public void rankingsSortNonNumericRankFirstAndPlayerModeShowsPlayerRows() {
    // RankingActivity is built only to serve as the host context for inflating rows.
    Activity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
    RankingAdapter adapter = new RankingAdapter();
    // The input ranks are "3", "x" and "1", in that order.
    adapter.updateList(Arrays.asList(new RankingItem("1", "3", 100, "India", null),
        new RankingItem("2", "x", 90, "Kenya", null), new RankingItem("3", "1", 120, "England", null)));
    FrameLayout parent = new FrameLayout(activity);
    StringBuilder ranks = new StringBuilder();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RankingViewHolder holder = adapter.onCreateViewHolder(parent, 0);
      adapter.onBindViewHolder(holder, i);
      ranks.append(((TextView) holder.itemView.findViewById(R.id.rank)).getText()).append(' ');
      // In the default "Team" category, every row shows the team container.
      assertEquals(View.VISIBLE, holder.getBinding().teamContainer.getVisibility());
    }
    // Traced: "x" cannot be read as a number and comes first, then 1 and 3 in ascending order,
    // whatever the input order.
    assertEquals("x 1 3 ", ranks.toString());

    // The category is static, shared by every adapter and every later test. That is why finally
    // puts "Team" back even if an assertion fails.
    RankingAdapter.updateCategory("Player");
    try {
      RankingViewHolder holder = adapter.onCreateViewHolder(parent, 0);
      adapter.onBindViewHolder(holder, 0);
      assertEquals(View.VISIBLE, holder.getBinding().playerInfo.getVisibility());
      assertEquals(View.GONE, holder.getBinding().teamContainer.getVisibility());
    } finally {
      RankingAdapter.updateCategory("Team");
    }
  }
}
