/*
 * Wraps an inflated match_item row. The constructor looks up each child view once by id and keeps
 * it in a field. setItem copies a match's title, team names, both innings' scores, info and start
 * time into the text views. The logo, icon and layout views stay public so an adapter can set
 * images and visibility itself, while the text views are private and change only through setItem.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBinding;

import com.test.live.R;
import com.test.live.customcricleview.CircleImageView;

import model.LiveMatchModel;

/**
 * Typed references to match_item, a match row: title, a row per team (logo, name, score, toss
 * icon), the test second-innings rows, and the match's info and start time (setItem).
 */
public final class MatchItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout matchCard;
  @NonNull public final TextView tvMarquee;
  @NonNull public final LinearLayout llTimeTop;
  @NonNull public final LinearLayout llTimeBottom;
  @NonNull public final LinearLayout llScoreTop;
  @NonNull public final LinearLayout llScoreBottom;
  @NonNull public final CircleImageView finTeam1LogoTest;
  @NonNull public final CircleImageView finTeam2LogoTest;
  @NonNull public final ImageView ivLeftIcon;
  @NonNull public final ImageView ivRightIcon;
  @NonNull private final TextView tvTeam1;
  @NonNull private final TextView tvTeam2;
  @NonNull private final TextView tvScore1;
  @NonNull private final TextView tvScore2;
  @NonNull private final TextView tvSecondScore1;
  @NonNull private final TextView tvSecondScore2;
  @NonNull private final TextView tvInfo;
  @NonNull private final TextView tvTime;

  private MatchItemBinding(@NonNull View root) {
    // The layout's root must be a LinearLayout or this cast throws ClassCastException; matchCard
    // is the same object as rootView, so a change to either affects the whole row.
    rootView = (LinearLayout) root;
    matchCard = rootView;
    // Each field comes from findViewById under the root, which returns null for an id absent from
    // match_item, so every id used here must exist in that layout.
    tvMarquee = root.findViewById(R.id.tv_marquee);
    llTimeTop = root.findViewById(R.id.ll_time_top);
    llTimeBottom = root.findViewById(R.id.ll_time_bottom);
    llScoreTop = root.findViewById(R.id.ll_score_top);
    llScoreBottom = root.findViewById(R.id.ll_score_bottom);
    finTeam1LogoTest = root.findViewById(R.id.fin_team1_logo_test);
    finTeam2LogoTest = root.findViewById(R.id.fin_team2_logo_test);
    ivLeftIcon = root.findViewById(R.id.iv_left_icon);
    ivRightIcon = root.findViewById(R.id.iv_right_icon);
    tvTeam1 = root.findViewById(R.id.tv_team1);
    tvTeam2 = root.findViewById(R.id.tv_team2);
    tvScore1 = root.findViewById(R.id.tv_score1);
    tvScore2 = root.findViewById(R.id.tv_score2);
    tvSecondScore1 = root.findViewById(R.id.tv_second_score1);
    tvSecondScore2 = root.findViewById(R.id.tv_second_score2);
    tvInfo = root.findViewById(R.id.tv_info);
    tvTime = root.findViewById(R.id.tv_time);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All nine text views are written on each call, so binding null clears every one rather than
   * leaving a recycled row's old text. TextViewBindingAdapter.setText skips the write when the new
   * text matches what is already shown.
   */
  public void setItem(@Nullable LiveMatchModel item) {
    TextViewBindingAdapter.setText(tvMarquee, item == null ? null : item.getTitle());
    TextViewBindingAdapter.setText(tvTeam1, item == null ? null : item.getTeam1Name());
    TextViewBindingAdapter.setText(tvTeam2, item == null ? null : item.getTeam2Name());
    TextViewBindingAdapter.setText(tvScore1, item == null ? null : item.getTeam1Score());
    TextViewBindingAdapter.setText(tvScore2, item == null ? null : item.getTeam2Score());
    TextViewBindingAdapter.setText(tvSecondScore1, item == null ? null : item.getTeam1SecondScore());
    TextViewBindingAdapter.setText(tvSecondScore2, item == null ? null : item.getTeam2SecondScore());
    TextViewBindingAdapter.setText(tvInfo, item == null ? null : item.getInfo());
    // The start time is shown as the model returns it; no formatting happens here.
    TextViewBindingAdapter.setText(tvTime, item == null ? null : item.getStartTime());
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false still gives the root the parent's layout
    // params, and it returns the row itself rather than the parent; addView then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MatchItemBinding(root);
  }
}
