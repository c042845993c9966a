package com.sysarel.fleetapi.api;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Entry of the fleet API; injected into the registration form. */
@Singleton
public class FleetAPI {

  @Inject
  public FleetAPI() {}
}
