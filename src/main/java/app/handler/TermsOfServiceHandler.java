package app.handler;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Terms of service acceptance; injected into the registration form. */
@Singleton
public class TermsOfServiceHandler {

  @Inject
  public TermsOfServiceHandler() {}
}
