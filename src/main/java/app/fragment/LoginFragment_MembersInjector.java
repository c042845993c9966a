/*
 * Supplies a LoginFragment's injected fields for Dagger, from one stored Provider per dependency.
 * injectMembers first hands the eight shared values to BasePanelFragment's injector, which writes
 * fields declared on the base class. It then sets the three values LoginFragment declares itself:
 * the EventBus, the location data provider and the service notification handler. Providers are
 * only stored at construction and are queried once per injectMembers call.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.controller.ServiceNotificationHandler;
import app.global.LocationDataProvider;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Like the other fields here, this holds a Provider despite its name; calling get() on it yields
   * the UserDataProvider.
   */
  private final Provider<UserDataProvider> userDataProvider;

  /**
   * Source for LoginFragment.bus; which EventBus instance arrives depends on the binding behind
   * this provider.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  /**
   * Keeps every provider without resolving any of them, so constructing the injector has no side
   * effects on the dependency graph.
   */
  public LoginFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<EventBus> busProvider, Provider<LocationDataProvider> locationDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.busProvider = busProvider;
    this.locationDataProvider = locationDataProvider;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
  }

  /**
   * Static factory that forwards to the constructor; the argument order must match the
   * constructor's parameter list.
   */
  public static MembersInjector<LoginFragment> create(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<EventBus> busProvider, Provider<LocationDataProvider> locationDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    return new LoginFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, busProvider, locationDataProvider, serviceNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base-class values are written first, through the static helpers that BasePanelFragment's
    // injector exposes, so those fields are set before the subclass fields below.
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    // LoginFragment's own fields follow, each filled from a fresh get() on its provider.
    injectBus(instance, busProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
  }

  /**
   * Writes the field directly, so LoginFragment.bus must be visible from this package; making it
   * private would stop this from compiling.
   */
  public static void injectBus(LoginFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  /**
   * Direct assignment with the same visibility requirement as injectBus, here for
   * LoginFragment.locationDataProvider.
   */
  public static void injectLocationDataProvider(LoginFragment instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  /**
   * Direct assignment into LoginFragment.serviceNotificationHandler; usable on its own to set that
   * single field, for example on an instance built outside the injector.
   */
  public static void injectServiceNotificationHandler(LoginFragment instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }
}
