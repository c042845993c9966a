package app.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Payment methods; injected into the registration form. */
@Singleton
public class PaymentController {

  @Inject
  public PaymentController() {}
}
