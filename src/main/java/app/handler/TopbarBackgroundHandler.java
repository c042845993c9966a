package app.handler;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Top bar background state; injected into every panel fragment. */
@Singleton
public class TopbarBackgroundHandler {

  @Inject
  public TopbarBackgroundHandler() {}
}
