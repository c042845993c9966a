package app.pushnotification;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Push notification registration; injected into the registration form. */
@Singleton
public class PushNotificationWrapper {

  @Inject
  public PushNotificationWrapper() {}
}
