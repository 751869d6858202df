/*
 * Wraps one series_item row, whose root LinearLayout serves as both seriesContainer and the result
 * of getRoot. setSeries writes only the series name; imgSeries is public, so loading the series
 * picture is left to the caller.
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

import app.live.model.Series;

/** Typed references to series_item: a series' image and name (setSeries) in its container. */
public final class SeriesItemBinding implements ViewBinding {
  @NonNull public final LinearLayout seriesContainer;
  @NonNull public final ImageView imgSeries;
  @NonNull private final TextView seriesName;

  private SeriesItemBinding(@NonNull View root) {
    // The cast fails with ClassCastException unless the layout root is a LinearLayout.
    seriesContainer = (LinearLayout) root;
    imgSeries = root.findViewById(R.id.img_series);
    seriesName = root.findViewById(R.id.series_name);
  }

  @NonNull
  public LinearLayout getRoot() {
    return seriesContainer;
  }

  public void setSeries(@Nullable Series series) {
    // A null series clears the name; TextViewBindingAdapter skips the write when the text is
    // unchanged.
    TextViewBindingAdapter.setText(seriesName, series == null ? null : series.getName());
  }

  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SeriesItemBinding(root);
  }
}
