package app.fragment;

import app.controller.ServiceNotificationHandler;
import app.global.LocationDataProvider;

import org.greenrobot.eventbus.EventBus;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/** A panel screen; here it holds the fields that its injector fills. */
@AndroidEntryPoint(BasePanelFragment.class)
public class LoginFragment extends Hilt_LoginFragment {

  @Inject protected EventBus bus;

  @Inject protected LocationDataProvider locationDataProvider;

  @Inject protected ServiceNotificationHandler serviceNotificationHandler;
}
