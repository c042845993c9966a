package app.fragment.registration;

import app.controller.ServiceNotificationHandler;
import app.fragment.BasePanelFragment;
import app.global.TextProvider;
import app.global.UserDataProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class RegistrationSuccessfulFragment extends Hilt_RegistrationSuccessfulFragment {

  @Inject protected TextProvider textProvider;

  @Inject protected UserDataProvider userDataProvider;

  @Inject protected ServiceNotificationHandler serviceNotificationHandler;
}
