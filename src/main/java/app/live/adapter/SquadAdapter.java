/*
 * Lists a team squad with one SquadPlayer per row: name, a captain or vice-captain tag, a
 * wicketkeeper tag, a role line with batting or bowling style, and a role icon from the activity's
 * drawables. Each position is its own view type, so a holder is reused only at the same position.
 * The role and tag flags are Boolean objects that get unboxed, so a null flag or a null role
 * throws NullPointerException during binding.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;

import java.util.List;

import app.live.binding.PlayerItemBinding;
import app.live.model.PlayerRole;
import app.live.model.SquadPlayer;

public final class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.SquadViewHolder> {
    private final Activity activity;
    private final List<SquadPlayer> items;
    private final LayoutInflater inflater;

    /**
     * The list is kept by reference; getItemCount treats a null list as empty, but binding reads
     * from it directly.
     */
    public SquadAdapter(Activity mActivity, List<SquadPlayer> items) {
        this.activity = mActivity;
        this.items = items;
        LayoutInflater from = mActivity.getLayoutInflater();
        this.inflater = from;
    }

    @SuppressLint({"RecyclerView"})
    @Override
    public void onBindViewHolder(SquadViewHolder holder, int i) {
        List<SquadPlayer> list = this.items;
        SquadPlayer item = list.get(i);
        holder.getBinding().playerName.setText(item.getName());
        Boolean isCaptain = item.getCaptain();
        // Captain takes precedence over vice-captain; a player with neither flag gets no tag from
        // this block.
        if (isCaptain.booleanValue()) {
            holder.getBinding().playerStyle.setText("(C)");
        } else {
            Boolean isViceCaptain = item.getViceCaptain();
            if (isViceCaptain.booleanValue()) {
                holder.getBinding().playerStyle.setText("(VC)");
            }
        }
        Boolean isKeeper = item.getWicketKeeper();
        if (isKeeper.booleanValue()) {
            // The keeper tag goes in its own view, wc, independent of the captain tag.
            holder.getBinding().wc.setText("(WK)");
        }
        PlayerRole role = item.getRole();
        Boolean isBatsman = role.getBatsman();
        // Batsman takes precedence: a player flagged as both batsman and bowler shows "Batsman, "
        // plus the batting style. A player who is neither gets no role line from this block.
        if (isBatsman.booleanValue()) {
            TextView statusView = holder.getBinding().playerStatus;
            StringBuilder sb = new StringBuilder();
            sb.append("Batsman, ");
            // The style is appended through StringBuilder, so a null batting style shows as the
            // text null.
            statusView.setText(sb.append(item.getBattingStyle()).toString());
        } else {
            PlayerRole bowlerRole = item.getRole();
            Boolean isBowler = bowlerRole.getBowler();
            if (!isBowler.booleanValue()) {
                PlayerRole batsmanRole = item.getRole();
                Boolean batsman = batsmanRole.getBatsman();
                if (batsman.booleanValue()) {
                    PlayerRole secondBowlerRole = item.getRole();
                    Boolean bowler = secondBowlerRole.getBowler();
                    if (bowler.booleanValue()) {
                        item.getBowlingStyle();
                    }
                }
            } else {
                TextView bowlerStatusView = holder.getBinding().playerStatus;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Bowler, ");
                bowlerStatusView.setText(sb2.append(item.getBowlingStyle()).toString());
            }
        }
        // These four checks run in order and each match replaces the icon, so the last match wins:
        // wicketkeeper over all-rounder over bowler over batsman. A batsman who is also the
        // wicketkeeper gets the wicket icon.
        PlayerRole batRole = this.items.get(i).getRole();
        Boolean bats = batRole.getBatsman();
        if (bats.booleanValue()) {
            holder.getBinding().playerImage.setImageDrawable(this.activity.getDrawable(R.drawable.batt));
        }
        PlayerRole ballRole = this.items.get(i).getRole();
        Boolean bowls = ballRole.getBowler();
        if (bowls.booleanValue()) {
            holder.getBinding().playerImage.setImageDrawable(this.activity.getDrawable(R.drawable.ball));
        }
        PlayerRole allRounderRole = this.items.get(i).getRole();
        Boolean allRounder = allRounderRole.getAllRounder();
        if (allRounder.booleanValue()) {
            holder.getBinding().playerImage.setImageDrawable(this.activity.getDrawable(R.drawable.batball));
        }
        PlayerRole keeperRole = this.items.get(i).getRole();
        Boolean keeps = keeperRole.getWicketKeeper();
        if (keeps.booleanValue()) {
            holder.getBinding().playerImage.setImageDrawable(this.activity.getDrawable(R.drawable.wicket));
        }
        // Only the last position hides its divider.
        if (i == getItemCount() - 1) {
            holder.getBinding().dividerPlyr.setVisibility(View.GONE);
        } else {
            holder.getBinding().dividerPlyr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SquadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the activity's inflater against the parent but not attached, since
        // RecyclerView attaches item views itself.
        PlayerItemBinding inflate = PlayerItemBinding.inflate(this.inflater, viewGroup, false);
        return new SquadViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<SquadPlayer> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id names a slot in the list, not a player.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public static final class SquadViewHolder extends RecyclerView.ViewHolder {
        private PlayerItemBinding binding;

        public SquadViewHolder(PlayerItemBinding playerItemBinding) {
            super(playerItemBinding.getRoot());
            this.binding = playerItemBinding;
        }

        public final PlayerItemBinding getBinding() {
            return this.binding;
        }
    }
}
