/*
 * Declares five injected fields for a registration panel, beyond those BasePanelFragment injects.
 * Hilt fills them when the fragment attaches, so they are null in the constructor.
 */
package app.fragment.registration;

import app.api.ApiAdapter;
import app.controller.ServiceNotificationHandler;
import app.fragment.BasePanelFragment;
import app.global.UserDataProvider;

import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;

import org.greenrobot.eventbus.EventBus;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class RegistrationCardDataFragment extends Hilt_RegistrationCardDataFragment {

  @Inject protected EventBus bus;

  @Inject protected ApiAdapter api;

  /**
   * This field hides BasePanelFragment's field of the same name; both receive the same singleton.
   */
  @Inject protected UserDataProvider userDataProvider;

  @Inject protected ServiceNotificationHandler serviceNotificationHandler;

  @Inject protected PayPalHandler payPalHandler;
}
