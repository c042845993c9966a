package app.common;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Local (build time) fleet settings; injected into every panel fragment. */
@Singleton
public class FleetLocalConfig {

  @Inject
  public FleetLocalConfig() {}
}
