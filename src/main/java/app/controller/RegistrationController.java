package app.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Registration steps; injected into the registration form. */
@Singleton
public class RegistrationController {

  @Inject
  public RegistrationController() {}
}
