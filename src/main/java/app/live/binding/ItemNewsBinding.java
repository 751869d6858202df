/*
 * Declares the typed view fields and the NewsItem variable for the item_news data-binding layout,
 * and leaves setItem and the actual writes to a subclass. Both inflate forms end in
 * ViewDataBinding.inflateInternal, which creates the concrete binding for R.layout.item_news. The
 * cast on its result relies on that binding being an ItemNewsBinding.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.test.live.R;

import app.live.model.NewsItem;

public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBig;

  @NonNull
  public final CardView cardSmall;

  @NonNull
  public final TextView newsTimeBig;

  @NonNull
  public final ImageView bigNewsImage;

  @NonNull
  public final ImageView smallNewsImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsDescription;

  @NonNull
  public final TextView newsSource;

  /**
   * Holds the NewsItem last passed to setItem. It stays null until then, and the subclass reads it
   * when it applies values to the views.
   */
  protected NewsItem mItem;

  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBig, CardView cardSmall, TextView newsTimeBig, ImageView bigNewsImage,
      ImageView smallNewsImage, RelativeLayout rootLayout, TextView newsTime, TextView newsTitle,
      TextView newsDescription, TextView newsSource) {
    // _localFieldCount passes through to the base class as the number of observed fields it
    // tracks. The shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBig = cardBig;
    this.cardSmall = cardSmall;
    this.newsTimeBig = newsTimeBig;
    this.bigNewsImage = bigNewsImage;
    this.smallNewsImage = smallNewsImage;
    this.rootLayout = rootLayout;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.newsDescription = newsDescription;
    this.newsSource = newsSource;
  }

  public abstract void setItem(@Nullable NewsItem item);

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for item_news is an ItemNewsBinding.
    // inflateInternal picks that binding from the layout ID.
    return (ItemNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }
}
