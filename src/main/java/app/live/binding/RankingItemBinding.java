/*
 * Binds a ranking_item row that serves both team and player rankings. setRanking writes the rank
 * and names, and setIsTeam chooses which block is visible. The team name goes both to the
 * team-mode text and to the player's team text, so either block reads correctly whichever mode is
 * shown. The two calls are independent, and a row needs both to display correctly.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.live.R;
import com.test.live.customcricleview.CircleImageView;

import app.live.model.RankingItem;

/**
 * Views of ranking_item: rank, logo or picture, the team's name (team mode) or the player's name
 * and team (player mode), rating and divider.
 */
public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private final TextView rank;

  private final TextView teamName;

  private final TextView playerName;

  private final TextView playerTeam;

  @NonNull
  public final TextView rating;

  @NonNull
  public final View teamContainer;

  @NonNull
  public final View playerInfo;

  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final View divider;

  private RankingItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.rank = rootView.findViewById(R.id.rank);
    this.teamName = rootView.findViewById(R.id.teamName);
    this.playerName = rootView.findViewById(R.id.playerName);
    this.playerTeam = rootView.findViewById(R.id.playerTeam);
    this.rating = rootView.findViewById(R.id.rating);
    this.teamContainer = rootView.findViewById(R.id.teamContainer);
    this.playerInfo = rootView.findViewById(R.id.playerInfo);
    this.playerImage = rootView.findViewById(R.id.playerImage);
    this.divider = rootView.findViewById(R.id.divider);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null from any getter clears that text view. The same teamName value fills both teamName and
   * playerTeam.
   */
  public void setRanking(@NonNull RankingItem ranking) {
    rank.setText(ranking.getRank());
    teamName.setText(ranking.getTeamName());
    playerName.setText(ranking.getPlayerName());
    playerTeam.setText(ranking.getTeamName());
  }

  public void setIsTeam(@Nullable Boolean isTeam) {
    // Boolean.TRUE.equals turns null into false, so an unset mode shows the player block. GONE,
    // rather than INVISIBLE, means the hidden block takes no space.
    boolean team = Boolean.TRUE.equals(isTeam);
    teamContainer.setVisibility(team ? View.VISIBLE : View.GONE);
    playerInfo.setVisibility(team ? View.GONE : View.VISIBLE);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RankingItemBinding(root);
  }
}
