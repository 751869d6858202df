/*
 * Shows a selectable list of series with images loaded by Coil. A row click paints that row as
 * selected and asks the onSeriesSelected listener. Only when the listener returns true does the
 * adapter record the new selectedPosition and rebind every row, and onBindViewHolder then paints
 * just the row at selectedPosition as selected. The backing list is created lazily through
 * SeriesListSupplier and filled by setSeries.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.test.live.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import app.live.binding.SeriesItemBinding;
import app.live.model.Series;
import app.live.util.LayoutInflaters;

public final class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    /**
     * Null means no row is selected.
     */
    private Integer selectedPosition;
    private Function1<? super Series, Boolean> onSeriesSelected;
    private final Lazy series = LazyKt.lazy(SeriesListSupplier.INSTANCE);
    /**
     * -1 until the listener first accepts a click; after that it holds the last accepted position.
     */
    private int lastClicked = -1;

    private final List<Series> getSeries() {
        return (List) this.series.getValue();
    }

    private static final void onItemClick(SeriesViewHolder seriesViewHolder, SeriesAdapter seriesAdapter, int i, View view) {
        // Painted before the listener is asked, so a rejected click leaves this background until
        // the row is next bound.
        seriesViewHolder.getBinding().seriesContainer.setBackgroundResource(R.drawable.select_series);
        Function1 listener = seriesAdapter.onSeriesSelected;
        // With no listener the result is null, and a null or false result ends the click here.
        Object result = listener != null ? (Boolean) listener.invoke(seriesAdapter.getSeries().get(i)) : null;
        if (Boolean.TRUE.equals(result)) {
            seriesAdapter.lastClicked = i;
            Number number = seriesAdapter.selectedPosition;
            // Clicking the row that is already selected changes nothing further.
            boolean isNewSelection = number == null || number.intValue() != i;
            if (isNewSelection) {
                // lastClicked was just set to i, so this holds for any clicked position.
                boolean hasClicked = seriesAdapter.lastClicked != -1;
                if (hasClicked) {
                    Number previous = seriesAdapter.selectedPosition;
                    if (hasClicked && previous != null) {
                        seriesAdapter.notifyItemChanged(previous.intValue());
                    }
                    seriesAdapter.selectedPosition = Integer.valueOf(i);
                    // Rebinding every row repaints all backgrounds from selectedPosition,
                    // including the old selection notified just above.
                    seriesAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint({"RecyclerView"})
    @Override
    public void onBindViewHolder(SeriesViewHolder seriesViewHolder, int i) {
        seriesViewHolder.getBinding().setSeries(getSeries().get(i));
        Number number = this.selectedPosition;
        if (number == null || number.intValue() != i) {
            seriesViewHolder.getBinding().seriesContainer.setBackgroundResource(R.drawable.unselect_series);
        } else {
            seriesViewHolder.getBinding().seriesContainer.setBackgroundResource(R.drawable.select_series);
        }
        ImageView imageView = seriesViewHolder.getBinding().imgSeries;
        String imageUrl = getSeries().get(i).getImage();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(imageUrl);
        ImageRequest.Builder withTarget = builder.target(imageView);
        withTarget.placeholder(R.drawable.app_icon);
        withTarget.error(R.drawable.app_icon);
        imageLoader.enqueue(withTarget.build());
        // The listener keeps the position i from this bind, not the holder's current adapter
        // position.
        seriesViewHolder.getBinding().getRoot().setOnClickListener(view -> onItemClick(seriesViewHolder, this, i, view));
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SeriesItemBinding binding = SeriesItemBinding.inflate(LayoutInflaters.getLayoutInflater(viewGroup), viewGroup, false);
        return new SeriesViewHolder(binding);
    }

    public final void setOnSeriesSelected(Function1<? super Series, Boolean> lambda) {
        this.onSeriesSelected = lambda;
    }

    /**
     * Sets the highlight without notifying, so it shows only on rows bound afterwards.
     */
    public final void setSelectedPosition(Integer num) {
        this.selectedPosition = num;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show, then rebinds everything.
     */
    public final void setSeries(List<Series> list) {
        getSeries().clear();
        getSeries().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getSeries().size();
    }

    public static final class SeriesViewHolder extends RecyclerView.ViewHolder {
        private SeriesItemBinding binding;

        public SeriesViewHolder(SeriesItemBinding seriesItemBinding) {
            super(seriesItemBinding.getRoot());
            this.binding = seriesItemBinding;
        }

        public final SeriesItemBinding getBinding() {
            return this.binding;
        }
    }
}
