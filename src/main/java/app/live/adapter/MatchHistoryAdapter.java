/*
 * Binds one history row per MatchHistoryItem in an adapter-owned list. Each bind copies the ball
 * text, background, time, team name and over number into the row. It then shows the over layout
 * for test matches and the ball layout for any other type. setHistory swaps the whole list and
 * tells RecyclerView about the change as a removal range followed by an insertion range.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.live.util.LayoutInflaters;
import app.live.util.TeamNameMapper;

import kotlin.text.StringsKt;

import app.live.binding.ItemOverBallBinding;

import model.MatchHistoryItem;

public final class MatchHistoryAdapter extends RecyclerView.Adapter<MatchHistoryAdapter.HistoryViewHolder> {

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private ItemOverBallBinding binding;

        public HistoryViewHolder(ItemOverBallBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemOverBallBinding getBinding() {
            return this.binding;
        }

    }

    /**
     * Owned by the adapter and replaced in place only through setHistory.
     */
    private final ArrayList<MatchHistoryItem> history = new ArrayList<>();

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<MatchHistoryItem> arrayList = this.history;
        Intrinsics.checkNotNull(arrayList);
        Object object = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "mHistoryList!!.get(position)");
        MatchHistoryItem item = (MatchHistoryItem) object;
        holder.getBinding().setItem(item);
        // Both ball views get the same ball text and background, so either container shows the
        // current ball.
        holder.getBinding().tvBall1.setText(item.getBall());
        holder.getBinding().tvBall2.setText(item.getBall());
        holder.getBinding().tvBall1.setBackgroundResource(item.getBallBackground());
        holder.getBinding().tvBall2.setBackgroundResource(item.getBallBackground());
        TextView textView = holder.getBinding().tvBall8;
        // Uses a 12-hour clock with an AM/PM marker, built on each bind with the default locale
        // and time zone and applied to epoch milliseconds.
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        Long ballTime = item.getTime();
        // Throws if the item has no time.
        Intrinsics.checkNotNull(ballTime);
        textView.setText(dateFormat.format(new Date(ballTime.longValue())));
        TextView textView2 = holder.getBinding().tvBall9;
        DateFormat dateFormat2 = new SimpleDateFormat("hh:mm a");
        Long overTime = item.getTime();
        Intrinsics.checkNotNull(overTime);
        textView2.setText(dateFormat2.format(new Date(overTime.longValue())));
        TeamNameMapper teamNameMapper = TeamNameMapper.INSTANCE;
        String team = item.getTeam();
        // Throws if the item has no team code. The mapped name goes into both the runs label and
        // the wicket label.
        Intrinsics.checkNotNull(team);
        String name = teamNameMapper.nameFor(team);
        holder.getBinding().tvRunsText.setText(name);
        holder.getBinding().tvWicketText.setText(name);
        // For example, over 5 shows "5 Over".
        holder.getBinding().tvBall4.setText(item.getOver() + " Over");
        // The type is compared ignoring case. The early return keeps the non-test lines below from
        // undoing this choice.
        if (StringsKt.equals(item.getMatchType(), "test", true)) {
            holder.getBinding().llBallContainer.setVisibility(View.GONE);
            holder.getBinding().llOverContainer.setVisibility(View.VISIBLE);
            return;
        }
        holder.getBinding().llOverContainer.setVisibility(View.GONE);
        holder.getBinding().llBallContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflaters.getLayoutInflater(parent);
        ItemOverBallBinding inflate = ItemOverBallBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.layoutInflater, parent, false)");
        ItemOverBallBinding binding = inflate;
        return new HistoryViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at the position it was
        // created for.
        return position;
    }

    public final void setHistory(ArrayList<MatchHistoryItem> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The removal is reported with the old count before clearing, then the insertion with the
        // new count. Going from 3 to 5 items sends a removal of (0, 3) and then an insertion of
        // (0, 5).
        notifyItemRangeRemoved(0, getItemCount());
        this.history.clear();
        this.history.addAll(data);
        notifyItemRangeInserted(0, getItemCount());
    }


    @Override
    public int getItemCount() {
        return this.history.size();
    }

}
