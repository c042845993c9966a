/*
 * Injects dependencies into a RegistrationCardDataFragment through Dagger's MembersInjector
 * interface. The constructor stores thirteen providers, and create only forwards them. In
 * injectMembers, the first eight values go through the shared BasePanelFragment setters. The
 * remaining five go through this class's own static setters, which assign the fragment's bus, api,
 * userDataProvider, serviceNotificationHandler and payPalHandler fields. Two of the providers have
 * the same UserDataProvider type: one feeds the base-class setter and the other feeds the
 * fragment-level setter.
 */
package app.fragment.registration;

import app.api.ApiAdapter;
import app.common.FleetLocalConfig;
import app.controller.ServiceNotificationHandler;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView.TopbarAccessor;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegistrationCardDataFragment_MembersInjector implements MembersInjector<RegistrationCardDataFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Supplies the value handed to the BasePanelFragment setter, not this class's own
   * injectUserDataProvider.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  /**
   * A second provider of the same type as userDataProvider, used only for the fragment-level
   * injectUserDataProvider. Because both have the same type, swapping them in a constructor or
   * create call still compiles but wires each value to the other setter.
   */
  private final Provider<UserDataProvider> fragmentUserDataProvider;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  private final Provider<PayPalHandler> payPalHandlerProvider;

  /**
   * Stores the thirteen providers in the order given and resolves none of them yet. The two
   * UserDataProvider parameters are told apart only by position.
   */
  public RegistrationCardDataFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<EventBus> busProvider, Provider<ApiAdapter> apiProvider,
      Provider<UserDataProvider> fragmentUserDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider,
      Provider<PayPalHandler> payPalHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.fragmentUserDataProvider = fragmentUserDataProvider;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
    this.payPalHandlerProvider = payPalHandlerProvider;
  }

  /**
   * Mirrors the constructor's parameter list and forwards it unchanged, so any new dependency must
   * be added to both in the same place.
   */
  public static MembersInjector<RegistrationCardDataFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<EventBus> busProvider, Provider<ApiAdapter> apiProvider,
      Provider<UserDataProvider> fragmentUserDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider,
      Provider<PayPalHandler> payPalHandlerProvider) {
    return new RegistrationCardDataFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, busProvider, apiProvider, fragmentUserDataProvider, serviceNotificationHandlerProvider, payPalHandlerProvider);
  }

  /**
   * Resolves every provider afresh for each fragment, starting with the eight base-class
   * dependencies and then the five fragment-specific ones. A failure in any get() skips the
   * setters that follow.
   */
  @Override
  public void injectMembers(RegistrationCardDataFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    injectBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    // Runs after the base-class setter has received userDataProvider's value. The last write of
    // instance.userDataProvider therefore comes from fragmentUserDataProvider.
    injectUserDataProvider(instance, fragmentUserDataProvider.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
    injectPayPalHandler(instance, payPalHandlerProvider.get());
  }

  /**
   * Each setter below assigns one field directly, so that field must stay at least package-visible
   * in RegistrationCardDataFragment. A null instance throws NullPointerException.
   */
  public static void injectBus(RegistrationCardDataFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectApi(RegistrationCardDataFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  /**
   * Its name matches the base-class setter, but it is declared on this class for
   * RegistrationCardDataFragment and takes the value from fragmentUserDataProvider.
   */
  public static void injectUserDataProvider(RegistrationCardDataFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  /**
   * Can be called on its own, for example to replace just this handler, without touching the other
   * fields.
   */
  public static void injectServiceNotificationHandler(RegistrationCardDataFragment instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }

  /**
   * Sets the last field injectMembers fills, so by the time it runs, every earlier dependency has
   * already been assigned.
   */
  public static void injectPayPalHandler(RegistrationCardDataFragment instance,
      PayPalHandler payPalHandler) {
    instance.payPalHandler = payPalHandler;
  }
}
