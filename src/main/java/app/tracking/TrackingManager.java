package app.tracking;

import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/** UI tracking; no tracking service is named, so the screens are logged. */
@Singleton
public class TrackingManager {

  private final WunderLogger log;

  @Inject
  public TrackingManager(WunderLogger log) {
    this.log = log;
  }

  public void trackUiScreen(TraceableScreen.ScreenIdentifier screen) {
    log.debug("tracking screen: " + screen);
  }
}
