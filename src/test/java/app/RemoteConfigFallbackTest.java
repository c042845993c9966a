/*
 * Points the base URL at a loopback port with no server before the app starts, then waits for the
 * failed remote-config fetch to log its fallback line. The class does not extend AppTestBase, so
 * no backend is started, and waitFor fails the test after ten seconds.
 */
package app;

import com.sysarel.fleetapi.common.UrlChangeHandler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppTestRunner.class)
public class RemoteConfigFallbackTest {

  @BeforeClass
  public static void pointAtNoServer() {
    // port 9 (discard) has no server on loopback: the fetch fails
    System.setProperty(UrlChangeHandler.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
  }

  @Test
  public void failedFetchLogsTheFallbackLine() {
    AppTestBase.waitFor(() -> ShadowLog.getLogsForTag("Wunder").stream().anyMatch(l -> l.msg
        .startsWith("Failed to fetch remote config from the backend. Fallback config will be used")));
  }
}
