/*
 * Binds a list of live match cards. Each card shows the match item, both team logos, time rows
 * and, for test matches, score rows, plus a toss icon; tapping it opens LiveLineActivity with that
 * match. MatchListFactory creates the backing list lazily on the first getMatches call, and
 * onBindViewHolder, getItemCount, setMatches and addMatch all share it. setMatches replaces the
 * whole list and refreshes every row, while addMatch appends one item and reports only that
 * insertion. Coil loads the logos, with the app icon as both placeholder and error image.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;
import com.test.live.activity.LiveLineActivity;
import com.test.live.customcricleview.CircleImageView;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.LiveMatchModel;

import java.util.List;

import app.live.util.TeamLogoMapper;

import kotlin.text.StringsKt;

import coil.Coil;
import coil.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.live.binding.MatchItemBinding;

public final class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.MatchViewHolder> {

    /**
     * Holds the inflated card binding so onBindViewHolder reaches its views directly.
     */
    public static final class MatchViewHolder extends RecyclerView.ViewHolder {
        private MatchItemBinding binding;

        public MatchViewHolder(MatchItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final MatchItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Used both to start LiveLineActivity and to read the toss drawables from resources.
     */
    private final Activity activity;
    /**
     * Lazy, so MatchListFactory builds the list once per adapter, on first access.
     */
    private final Lazy matchesDelegate = LazyKt.lazy(MatchListFactory.INSTANCE);
    /**
     * Taken from the activity once in the constructor and reused by every onCreateViewHolder call.
     */
    private final LayoutInflater inflater;

    public LiveMatchAdapter(Activity mActivity) {
        super();
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
        LayoutInflater layoutInflater = mActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "mActivity.layoutInflater");
        this.inflater = layoutInflater;
    }

    public final List<LiveMatchModel> getMatches() {
        return (List) this.matchesDelegate.getValue();
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is wrapped in a Ref so the click lambda can capture it. Each bind creates a new
        // Ref, so a card always opens the match it was last bound to.
        Ref.ObjectRef mMatchData = new Ref.ObjectRef();
        mMatchData.element = this.getMatches().get(position);
        holder.getBinding().setItem((LiveMatchModel) mMatchData.element);
        // Marks the view as selected, since an Android TextView only runs a marquee while it is
        // selected.
        holder.getBinding().tvMarquee.setSelected(true);
        holder.getBinding().matchCard.setOnClickListener((v) -> openLiveLine(this, mMatchData, v));
        // Time rows are shown for every type; score rows are shown only for test matches.
        holder.getBinding().matchCard.setVisibility(View.VISIBLE);
        // The match type is compared ignoring case, so "Test" and "TEST" also show the score rows.
        if (StringsKt.equals(((LiveMatchModel) mMatchData.element).getMatchType(), "test", true)) {
            holder.getBinding().llTimeTop.setVisibility(View.VISIBLE);
            holder.getBinding().llTimeBottom.setVisibility(View.VISIBLE);
            holder.getBinding().llScoreTop.setVisibility(View.VISIBLE);
            holder.getBinding().llScoreBottom.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().llScoreBottom.setVisibility(View.GONE);
            holder.getBinding().llScoreTop.setVisibility(View.GONE);
            holder.getBinding().llTimeTop.setVisibility(View.VISIBLE);
            holder.getBinding().llTimeBottom.setVisibility(View.VISIBLE);
        }
        CircleImageView circleImageView = holder.getBinding().finTeam1LogoTest;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "holder.binding.finTeam1LogoTest");
        TeamLogoMapper.Companion teamLogoMapper = TeamLogoMapper.Companion;
        String team1 = ((LiveMatchModel) mMatchData.element).getTeam1Code();
        // Throws if the match has no team 1 code, before any logo request is queued.
        Intrinsics.checkNotNull(team1);
        // Coil receives this Integer as image data and targets the circular view. The app icon
        // shows while loading and when the request fails.
        Integer team1Logo = teamLogoMapper.logoFor(team1);
        ImageLoader loader = Coil.imageLoader(circleImageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(circleImageView.getContext()).data(team1Logo).target(circleImageView);
        request.placeholder(R.drawable.app_icon);
        request.error(R.drawable.app_icon);
        // Queued asynchronously, so the logo reaches the view after the bind returns.
        loader.enqueue(request.build());
        CircleImageView circleImageView2 = holder.getBinding().finTeam2LogoTest;
        Intrinsics.checkNotNullExpressionValue(circleImageView2, "holder.binding.finTeam2LogoTest");
        String team2 = ((LiveMatchModel) mMatchData.element).getTeam2Code();
        // A missing team 2 code throws here, after the team 1 request is already queued.
        Intrinsics.checkNotNull(team2);
        Integer team2Logo = teamLogoMapper.logoFor(team2);
        ImageLoader loader2 = Coil.imageLoader(circleImageView2.getContext());
        ImageRequest.Builder request2 = new ImageRequest.Builder(circleImageView2.getContext()).data(team2Logo).target(circleImageView2);
        request2.placeholder(R.drawable.app_icon);
        request2.error(R.drawable.app_icon);
        loader2.enqueue(request2.build());
        CharSequence tossWinner = ((LiveMatchModel) mMatchData.element).getTossWinner();
        // The icons change only when both the toss winner and the decision are non-empty;
        // otherwise this bind leaves both icons as they are.
        if (!(tossWinner == null || tossWinner.length() == 0)) {
            CharSequence tossDecision = ((LiveMatchModel) mMatchData.element).getTossDecision();
            if (!(tossDecision == null || tossDecision.length() == 0)) {
                String winner = ((LiveMatchModel) mMatchData.element).getTossWinner();
                Intrinsics.checkNotNull(winner);
                // The toss icon sits on the side of the team that won the toss
                if (StringsKt.equals(winner, ((LiveMatchModel) mMatchData.element).getTeam2Name(), true)) {

                    // Logs the decision at error level under the tag "decision".
                    Log.e("decision", "" + ((LiveMatchModel) mMatchData.element).getTossDecision());
                    // Any decision other than "bat", compared ignoring case, shows the ball; "bat"
                    // or "BAT" shows the bat.
                    if (!StringsKt.equals(((LiveMatchModel) mMatchData.element).getTossDecision(), "bat", true)) {
                        holder.getBinding().ivLeftIcon.setVisibility(View.GONE);
                        holder.getBinding().ivRightIcon.setVisibility(View.VISIBLE);
                        // In every branch one side is hidden, so at most one toss icon is visible.
                        holder.getBinding().ivRightIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.small_ball));
                    } else {
                        holder.getBinding().ivLeftIcon.setVisibility(View.GONE);
                        holder.getBinding().ivRightIcon.setVisibility(View.VISIBLE);
                        holder.getBinding().ivRightIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.small_bat));
                    }
                } else if (!StringsKt.equals(((LiveMatchModel) mMatchData.element).getTossDecision(), "bat", true)) {
                    holder.getBinding().ivRightIcon.setVisibility(View.GONE);
                    holder.getBinding().ivLeftIcon.setVisibility(View.VISIBLE);
                    holder.getBinding().ivLeftIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.small_ball));
                } else {
                    holder.getBinding().ivRightIcon.setVisibility(View.GONE);
                    holder.getBinding().ivLeftIcon.setVisibility(View.VISIBLE);
                    holder.getBinding().ivLeftIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.small_bat));
                }
            }
        }
    }

    private static final void openLiveLine(LiveMatchAdapter adapter, Ref.ObjectRef mMatchData, View v) {
        // Passes the match captured at bind time under the key "match_data". The cast to
        // Parcelable selects that putExtra overload.
        adapter.activity.startActivity(new Intent(adapter.activity, LiveLineActivity.class).putExtra("match_data", (Parcelable) mMatchData.element));
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MatchItemBinding binding = MatchItemBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new MatchViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the position
        // it was created for.
        return position;
    }

    public final void setMatches(List<LiveMatchModel> completed) {
        Intrinsics.checkNotNullParameter(completed, "completed");
        // Clears and refills the lazily created list in place, so the adapter keeps the same list
        // instance.
        getMatches().clear();
        getMatches().addAll(completed);
        // Full refresh, because the old and new contents are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getMatches().size();
    }

    public final void addMatch(LiveMatchModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getMatches().add(item);
        // Index of the new last item: with three items before the call, the list now holds four,
        // so position 3 is reported.
        notifyItemInserted(getMatches().size() - 1);
    }
}
