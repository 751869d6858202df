/*
 * Declares typed fields for every view of the item_over_ball data-binding layout, plus the
 * MatchHistoryItem variable that a subclass binds into them. The eleven tvBall fields and the two
 * LinearLayout containers are fixed at construction, and this class writes nothing to them.
 * Instances come from the inflate methods, which pass the work to ViewDataBinding.inflateInternal
 * for R.layout.item_over_ball.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.test.live.R;

import model.MatchHistoryItem;

public abstract class ItemOverBallBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBowlerName;

  @NonNull
  public final TextView tvOverNumber;

  @NonNull
  public final TextView tvRunsText;

  @NonNull
  public final TextView tvWicketText;

  @NonNull
  public final TextView tvExtrasText;

  @NonNull
  public final TextView tvBallText;

  @NonNull
  public final LinearLayout llBallContainer;

  @NonNull
  public final LinearLayout llOverContainer;

  @NonNull
  public final TextView tvBall1;

  @NonNull
  public final TextView tvBall2;

  @NonNull
  public final TextView tvBall3;

  @NonNull
  public final TextView tvBall4;

  @NonNull
  public final TextView tvBall5;

  @NonNull
  public final TextView tvBall6;

  @NonNull
  public final TextView tvBall7;

  @NonNull
  public final TextView tvBall8;

  @NonNull
  public final TextView tvBall9;

  @NonNull
  public final TextView tvBall10;

  @NonNull
  public final TextView tvBall11;

  /**
   * Holds the item given to setItem. It is null until the first call.
   */
  protected MatchHistoryItem mItem;

  protected ItemOverBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBowlerName, TextView tvOverNumber, TextView tvRunsText, TextView tvWicketText,
      TextView tvExtrasText, TextView tvBallText, LinearLayout llBallContainer,
      LinearLayout llOverContainer, TextView tvBall1, TextView tvBall2, TextView tvBall3,
      TextView tvBall4, TextView tvBall5, TextView tvBall6, TextView tvBall7, TextView tvBall8,
      TextView tvBall9, TextView tvBall10, TextView tvBall11) {
    // The base constructor receives the component, the root and the count of observed fields
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBowlerName = tvBowlerName;
    this.tvOverNumber = tvOverNumber;
    this.tvRunsText = tvRunsText;
    this.tvWicketText = tvWicketText;
    this.tvExtrasText = tvExtrasText;
    this.tvBallText = tvBallText;
    this.llBallContainer = llBallContainer;
    this.llOverContainer = llOverContainer;
    this.tvBall1 = tvBall1;
    this.tvBall2 = tvBall2;
    this.tvBall3 = tvBall3;
    this.tvBall4 = tvBall4;
    this.tvBall5 = tvBall5;
    this.tvBall6 = tvBall6;
    this.tvBall7 = tvBall7;
    this.tvBall8 = tvBall8;
    this.tvBall9 = tvBall9;
    this.tvBall10 = tvBall10;
    this.tvBall11 = tvBall11;
  }

  /**
   * Accepts null, as its annotation says, so whatever binds the item has to cope with an absent
   * one.
   */
  public abstract void setItem(@Nullable MatchHistoryItem item);

  @NonNull
  public static ItemOverBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent. That is whatever component
    // the app has set as default, and it is null if none was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on item_over_ball producing an ItemOverBallBinding. A different binding
    // class for that layout would throw ClassCastException here.
    return (ItemOverBallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_over_ball, root, attachToRoot, component);
  }
}
