package app.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Service notifications; injected into login and registration screens. */
@Singleton
public class ServiceNotificationHandler {

  @Inject
  public ServiceNotificationHandler() {}
}
