/*
 * Drives one start of MainActivity and waits until the configuration request has reached the
 * backend. It then reports the panel's current destination and every visible non-empty text, and
 * saves a PNG of the decor view.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here, against the stand-in backend: launches
 * MainActivity, prints the panel destination and the texts on screen, and writes
 * target/start-screen.png. Run by README's start command, not by the normal test run.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitFor(() -> backend.requests.contains("GET /api/v3/configuration"));
    // This extra idle lets main-thread work queued by the configuration response run before
    // anything is read.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("destination: " + activity.getResources().getResourceEntryName(
        Navigation.findNavController(activity, R.id.nav_host_fragment_panel)
            .getCurrentDestination().getId()));
    print(activity.getWindow().getDecorView());
    View root = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes the draw
    // produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
      // PNG is lossless, so the quality value 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: target/start-screen.png");
  }

  /**
   * A depth-first walk in child order; a view that is not VISIBLE is skipped together with its
   * whole subtree, and each TextView with non-empty text is printed.
   */
  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
