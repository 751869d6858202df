/*
 * Binds news items into cards whose layout depends on position: the first item shows a large card
 * with a big image and its date, and every other item shows a small card. Each bind also fills the
 * small card's date and image. Images load from the item's URL through Coil, with the app icon as
 * placeholder and error image. Tapping a card opens NewsDetailActivity with that item. setNews
 * replaces the list and refreshes everything, while addNews appends items and reports only the new
 * range.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.live.R;
import com.test.live.activity.NewsDetailActivity;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.live.model.NewsItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;

import app.live.binding.ItemNewsBinding;

public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        private ItemNewsBinding binding;

        public NewsViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemNewsBinding getBinding() {
            return this.binding;
        }
    }

    private final Activity activity;
    /**
     * Created once in the constructor and filled only through setNews and addNews. getNews returns
     * this same list object.
     */
    private final List<NewsItem> news;
    private final LayoutInflater inflater;

    public NewsAdapter(Activity mActivity) {
        super();
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
        this.news = new ArrayList<>();
        LayoutInflater layoutInflater = mActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "mActivity.layoutInflater");
        this.inflater = layoutInflater;
    }

    public final List<NewsItem> getNews() {
        return this.news;
    }

    /**
     * Formats epoch milliseconds as the full month name followed by a two-digit day, in the
     * default locale. Any exception yields an empty string, so the bind does not fail.
     */
    private final String formatDate(long timestamp) {
        try {
            return new SimpleDateFormat("MMMM dd").format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    private static final void onNewsClick(NewsAdapter adapter, Ref.ObjectRef newsData, View v) {
        // Sends the item captured at bind time under the key "NESW_ID". The cast to Parcelable
        // selects that putExtra overload.
        adapter.activity.startActivity(new Intent(adapter.activity, NewsDetailActivity.class)
                .putExtra("NESW_ID", (Parcelable) newsData.element));
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemNewsBinding binding = ItemNewsBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new NewsViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so the position 0 holder with the big card is never reused
        // at another position.
        return position;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A new Ref on each bind lets the click lambda capture this row's item.
        Ref.ObjectRef newsData = new Ref.ObjectRef();
        List<NewsItem> list = this.news;
        Intrinsics.checkNotNull(list);
        newsData.element = list.get(position);
        holder.getBinding().setItem((NewsItem) newsData.element);
        holder.getBinding().getRoot().setOnClickListener((v) -> onNewsClick(this, newsData, v));
        // The first item is shown as the large card
        if (position == 0) {
            holder.getBinding().cardSmall.setVisibility(View.GONE);
            holder.getBinding().cardBig.setVisibility(View.VISIBLE);
            TextView textView = holder.getBinding().newsDescription;
            // Throws if the item has no date. The formatted date goes into the big card's
            // description view.
            Long date = ((NewsItem) newsData.element).getDate();
            Intrinsics.checkNotNull(date);
            textView.setText(formatDate(date.longValue()));
            ImageView imageView = holder.getBinding().bigNewsImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.bigNewsImage");
            String imageUrl = ((NewsItem) newsData.element).getImageUrl();
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext()).data(imageUrl).target(imageView);
            request.placeholder(R.drawable.app_icon);
            request.error(R.drawable.app_icon);
            loader.enqueue(request.build());
        } else {
            holder.getBinding().cardBig.setVisibility(View.GONE);
            holder.getBinding().cardSmall.setVisibility(View.VISIBLE);
        }
        // Runs for every position, 0 included, so the small card's title and image are filled even
        // where that card is hidden.
        TextView textView2 = holder.getBinding().newsTitle;
        Long date2 = ((NewsItem) newsData.element).getDate();
        // Throws if the item has no date.
        Intrinsics.checkNotNull(date2);
        textView2.setText(formatDate(date2.longValue()));
        ImageView imageView2 = holder.getBinding().smallNewsImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "holder.binding.smallNewsImage");
        String imageUrl = ((NewsItem) newsData.element).getImageUrl();
        ImageLoader loader2 = Coil.imageLoader(imageView2.getContext());
        ImageRequest.Builder request2 = new ImageRequest.Builder(imageView2.getContext()).data(imageUrl).target(imageView2);
        request2.placeholder(R.drawable.app_icon);
        request2.error(R.drawable.app_icon);
        loader2.enqueue(request2.build());
    }

    /**
     * Replaces the contents in place and redraws all rows.
     */
    public final void setNews(List<NewsItem> mdata) {
        Intrinsics.checkNotNullParameter(mdata, "mdata");
        this.news.clear();
        this.news.addAll(mdata);
        notifyDataSetChanged();
    }

    public final void addNews(List<NewsItem> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The old size marks where the new items start: with 10 items and 5 added, an insertion of
        // 5 is reported at position 10.
        int startPos = this.news.size();
        this.news.addAll(data);
        notifyItemRangeInserted(startPos, data.size());
    }

    @Override
    public int getItemCount() {
        return this.news.size();
    }

}
