/*
 * Implements OnDialogListener by passing each dialog request to a SessionActivity, and ignores
 * total updates.
 */
package com.test.live.khailagai;

import listener.OnDialogListener;

/**
 * Forwards session requests from the adapter back to {@link SessionActivity}.
 */
public final class SessionRefreshListener implements OnDialogListener {
    private final SessionActivity activity;

    SessionRefreshListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSessionRequested(int isUpdate, int sessionId) {
        SessionActivity.reopenSessionDialog(activity, isUpdate, sessionId);
    }

    @Override
    public void onSessionsUpdated(int profit, int loss) {
    }
}
