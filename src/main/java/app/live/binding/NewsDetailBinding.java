/*
 * Gives typed access to the views of the activity_news_detail layout: a RelativeLayout root with a
 * title bar, a back image, a news image, a progress bar and three TextViews for date, title and
 * detail. Both inflate forms end in bind. bind resolves all seven IDs and either builds the
 * binding or throws, so no field is null on a returned instance.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDetail;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBar;

  private NewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView newsDate, @NonNull TextView newsDetail, @NonNull TextView newsTitle,
      @NonNull ImageView newsImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.newsDate = newsDate;
    this.newsDetail = newsDetail;
    this.newsTitle = newsTitle;
    this.newsImage = newsImage;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated RelativeLayout itself comes back, still sized
    // by the parent's layout params when a parent is given.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order from back_img to titlebar. Since id always holds the most
    // recent one, the exception reports the first ID not found.
    missingId: {
      id = R.id.back_img;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.mNewsDate;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.mNewsDetail;
      TextView newsDetail = ViewBindings.findChildViewById(rootView, id);
      if (newsDetail == null) {
        break missingId;
      }

      id = R.id.mNewsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.progressBar_news;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout relies on the layout's top element being one. Otherwise
      // this throws ClassCastException even after every lookup has succeeded.
      return new NewsDetailBinding((RelativeLayout) rootView, backImage, newsDate, newsDetail,
          newsTitle, newsImage, progressBar, titleBar);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name rather than as a null
    // return, so callers never get a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
