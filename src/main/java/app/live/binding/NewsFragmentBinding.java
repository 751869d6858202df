/*
 * Holds typed references to the news layout's root FrameLayout, its NestedScrollView and its
 * RecyclerView. inflate builds the layout and passes it to bind, which looks up both children by
 * id and throws if either is missing.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView newsList;

    private NewsFragmentBinding(
            @NonNull FrameLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView newsList
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.newsList = newsList;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so the exception names the first
        // missing view. If n_scroll is found but rvnews is not, the message names rvnews.
        int id = R.id.n_scroll;
        NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.n_scroll);
        if (scroll != null) {
            id = R.id.rvnews;
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.rvnews);
            if (list != null) {
                // The cast requires the bound view itself to be a FrameLayout.
                return new NewsFragmentBinding((FrameLayout) rootView, scroll, list);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " +
                        rootView.getResources().getResourceName(id)
        );
    }

    @NonNull
    public static NewsFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflates without attaching, so bind receives the layout's own root. When attach is true
        // the root is added to parent here, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
