// Stand-in for the Android device that hosts the app: starts one activity under Robolectric, lets
// the main looper run while feed messages arrive, then prints the texts on screen and writes a PNG
// picture of it. Run by the README's start command (stubs/start.sh), not by the test suite.
//   -Dactivity=<class>                 the activity (default: the launcher)
//   -Dextras=Team1=India,pid=7         Intent extras; numbers are put as int
//   -Dextra.<name>=<class>@<file.json> a @Serializable Parcelable extra read from a JSON file
//   -Dseconds=<n>                      how long the looper runs (default 8)
//   -Dpng=<file>                       the picture (default target/screen.png)
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.live.applicationclass.CricketApplication;

import kotlinx.serialization.KSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {

  @Test
  public void run() throws Exception {
    String name = System.getProperty("activity", "com.test.live.activity.MainActivity");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
    for (String pair : System.getProperty("extras", "").split(",")) {
      if (!pair.contains("=")) {
        continue;
      }
      String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
      if (value.matches("-?\\d+")) {
        intent.putExtra(key, Integer.parseInt(value));
      } else {
        intent.putExtra(key, value);
      }
    }
    for (String property : System.getProperties().stringPropertyNames()) {
      if (property.startsWith("extra.")) {
        String[] spec = System.getProperty(property).split("@", 2);
        Object companion = Class.forName(spec[0]).getField("Companion").get(null);
        Object serializer = companion.getClass().getMethod("serializer").invoke(companion);
        Object value = CricketApplication.Companion.getJsonParser().decodeFromString(
            (KSerializer<?>) serializer, new String(Files.readAllBytes(Paths.get(spec[1]))));
        intent.putExtra(property.substring("extra.".length()), (Parcelable) value);
      }
    }
    @SuppressWarnings("unchecked")
    ActivityController<? extends Activity> controller =
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup();
    long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 8);
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
    View root = controller.get().getWindow().getDecorView();
    for (int pass = 0; pass < 2; pass++) { // the second pass shows what the first one bound
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("=== " + name + " ===");
    printTexts(root);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String png = System.getProperty("png", "target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("=== picture: " + png + " ===");
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
