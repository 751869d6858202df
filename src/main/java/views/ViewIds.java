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
}
