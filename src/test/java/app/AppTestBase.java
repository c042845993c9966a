package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStub;

import com.sysarel.fleetapi.common.UrlChangeHandler;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Starts the stand-in backend for a test class and points the app at it. */
public abstract class AppTestBase {

  protected static BackendStub backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = new BackendStub(BackendStub.DATA);
    System.setProperty(UrlChangeHandler.BASE_URL_PROPERTY, backend.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }

  /** Each test's app gets its own default EventBus, so no subscriber of an earlier app hears it. */
  @After
  public void resetEventBus() throws Exception {
    java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  protected static Context context() {
    return ApplicationProvider.getApplicationContext();
  }

  /** Persists a logged-in account as the login screen would. */
  protected static void persistAccount(String json) {
    context().getSharedPreferences("com.humanforest.app", Context.MODE_PRIVATE)
        .edit().putString("user.account", json).commit();
  }

  /** Runs the main looper until the condition holds; background calls go on meanwhile. */
  protected static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static void advance(Duration duration) {
    shadowOf(Looper.getMainLooper()).idleFor(duration);
  }
}
