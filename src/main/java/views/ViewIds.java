package views;

import com.test.live.R;

/** Ids of the views that pages look up by id. */
public final class ViewIds {
    public static final int contentLayout = R.id.content_layout;
    public static final int completedRecycler = R.id.completed_recycler;
    public static final int completedTitle = R.id.completed_title;
    public static final int upcomingTitle = R.id.upcoming_title;
    public static final int ongoingTitle = R.id.ongoing_title;

    private ViewIds() {
    }
}
