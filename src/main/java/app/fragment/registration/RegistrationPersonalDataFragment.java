/*
 * Declares nine injected fields for a registration panel, beyond those BasePanelFragment injects.
 * Hilt sets them when the fragment attaches, so none can be used in the constructor.
 */
package app.fragment.registration;

import app.api.ApiAdapter;
import app.controller.PaymentController;
import app.controller.RegistrationController;
import app.fragment.BasePanelFragment;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.TermsOfServiceHandler;
import app.pushnotification.PushNotificationWrapper;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class RegistrationPersonalDataFragment extends Hilt_RegistrationPersonalDataFragment {

  @Inject protected ApiAdapter api;

  @Inject protected TextProvider textProvider;

  @Inject protected RegistrationController registrationController;

  /**
   * This field hides BasePanelFragment's userDataProvider; both hold the same singleton.
   */
  @Inject protected UserDataProvider userDataProvider;

  /**
   * Its getUserPosition can return null, without fine-location permission or without a cached fix,
   * so callers must handle null.
   */
  @Inject protected LocationDataProvider locationDataProvider;

  @Inject protected PaymentController paymentController;

  @Inject protected PushNotificationWrapper pushNotification;

  @Inject protected TermsOfServiceHandler termsOfServiceHandler;

  @Inject protected FleetAPI fleetAPI;
}
