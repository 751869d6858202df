/*
 * Re-exports a fixed set of generated view ids as static constants, so code can refer to them
 * through this class. Each value is the R.id of the same name or its snake-case form.
 */
package views;

import com.test.live.R;

/**
 * Ids of views that screens look up by name.
 */
public final class ViewIds {
   public static final int tv_team1 = R.id.tv_team1;
   public static final int tv_team2 = R.id.tv_team2;
   public static final int tv_profit = R.id.tv_profit;
   public static final int tv_loss = R.id.tv_loss;
   public static final int rv_sessions = R.id.rv_sessions;
   public static final int contentLayout = R.id.content_layout;
   public static final int completedRecycler = R.id.completed_recycler;
   public static final int completedTitle = R.id.completed_title;
   public static final int upcomingTitle = R.id.upcoming_title;
   public static final int ongoingTitle = R.id.ongoing_title;
}
