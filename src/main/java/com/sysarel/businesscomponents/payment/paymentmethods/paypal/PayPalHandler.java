package com.sysarel.businesscomponents.payment.paymentmethods.paypal;

import javax.inject.Inject;
import javax.inject.Singleton;

/** PayPal payment method; injected into the card data screen. */
@Singleton
public class PayPalHandler {

  @Inject
  public PayPalHandler() {}
}
