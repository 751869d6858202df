package app.live.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The LayoutInflater of a parent view's context, for adapters' onCreateViewHolder. */
public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    public static LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
