package app.live.util;

import android.view.LayoutInflater;
import android.view.View;

/** The layout inflater of a view's context. */
public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    public static LayoutInflater getLayoutInflater(View parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
