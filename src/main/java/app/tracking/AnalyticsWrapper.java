package app.tracking;

import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Screen analytics; no analytics service is named, so the screens are logged. */
@Singleton
public class AnalyticsWrapper {

  private final WunderLogger log;

  @Inject
  public AnalyticsWrapper(WunderLogger log) {
    this.log = log;
  }

  public void trackScreen(String screenName) {
    log.debug("analytics screen: " + screenName);
  }
}
