package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The text setter of the bindings: writes a text only when it differs from the shown one. */
public final class BindingAdapters {
  private BindingAdapters() {
  }

  public static void setText(TextView view, CharSequence text) {
    if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
      view.setText(text);
    }
  }
}
