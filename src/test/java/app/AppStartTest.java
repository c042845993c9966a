/*
 * Starts the app under Robolectric with an account already persisted and checks the start-up
 * wiring. It covers the API base URL, the shared singletons, the start log line and the login from
 * the saved token. It also covers the remote config fetched from the backend, the UI kit colour
 * and style, the tick events on the EventBus and how RxJava errors are logged. The nested
 * application stores the account before the app's own onCreate runs, so start-up finds it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import app.global.TimeManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.uikit.UiKit;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppTestRunner.class)
@Config(application = AppStartTest.AppWithAccount.class)
public class AppStartTest extends AppTestBase {

  /** The app as it starts after an earlier login left an account behind. */
  public static class AppWithAccount extends CarSharingApplication {
    @Override
    public void onCreate() {
      // This must come before super.onCreate(), so the account is already stored when the app's
      // start-up runs.
      persistAccount("{\"userId\":7,\"accessTokenV1\":\"v1-token\",\"reservationId\":1}");
      super.onCreate();
    }
  }

  private final List<TimeManager.Tick> ticks = new ArrayList<>();

  @Subscribe
  public void onTick(TimeManager.Tick tick) {
    ticks.add(tick);
  }

  /**
   * True if any log line under the tag contains the message and has, or lacks, a throwable, as
   * asked.
   */
  private static boolean logged(String message, boolean withThrowable) {
    return ShadowLog.getLogsForTag("Wunder").stream()
        .anyMatch(l -> l.msg.contains(message) && (l.throwable != null) == withThrowable);
  }

  @Test
  public void startSetsUpTheWholeApp() {
    CarSharingApplication app = (CarSharingApplication) context();

    assertEquals("https://instance.frontend.carsharing.example/", ApiConfiguration.INSTANCE.getBaseUrl());
    assertSame(app.userDataProvider, CarSharingApplication.userDataProvider());
    assertSame(CarSharingApplication.requestManager(), CarSharingApplication.requestManager());
    assertTrue(logged("APP START", false));
    // the persisted account logged in
    assertEquals("v1-token", ApiConfiguration.INSTANCE
        .getAuthentication(ApiConfiguration.ApiVersion.VERSION_3).getToken());
    // the remote config came from the stand-in server, which serves shortRegistration = true
    waitFor(() -> backend.requests.contains("GET /api/v3/configuration"));
    // Polled rather than asserted, since the fetch finishes off the main thread.
    waitFor(() -> CustomerConfiguration.INSTANCE.getRemoteConfig().getApp().getShortRegistration());
    assertEquals(Color.parseColor("#1B1B1F"), UiKit.INSTANCE.getColorProvider().getTextPrimary());
    assertEquals(20, UiKit.INSTANCE.getTypographyProvider().getHeadingSectionRegular().getSize());

    EventBus.getDefault().register(this);
    // Only ticks posted after the register above are recorded; 2100 ms of looper time is expected
    // to deliver exactly two.
    advance(Duration.ofMillis(2100));
    assertEquals(2, ticks.size());

    // An error with a message is expected in the log without a throwable; one without a message is
    // expected as the text null, with the throwable attached.
    RxJavaPlugins.onError(new IllegalStateException("stream broke"));
    RxJavaPlugins.onError(new IllegalStateException());
    assertTrue(logged("stream broke", false));
    assertTrue(logged("null", true));
  }
}
