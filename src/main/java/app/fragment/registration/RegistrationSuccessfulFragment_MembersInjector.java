/*
 * Dagger members injector that fills the dependency fields of a RegistrationSuccessfulFragment
 * instance. It holds one Provider per field, supplied either to the constructor directly or
 * through create, and injectMembers pulls a value from each provider and writes it into the
 * instance. The eight base-panel fields are set first through BasePanelFragment_MembersInjector's
 * static helpers. The three fields the fragment declares itself are set afterwards, through the
 * static inject methods at the end of the class.
 */
package app.fragment.registration;

import app.common.FleetLocalConfig;
import app.controller.ServiceNotificationHandler;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationSuccessfulFragment_MembersInjector implements MembersInjector<RegistrationSuccessfulFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<TextProvider> textProvider;

  /**
   * Second provider of the same type as userDataProvider above. That one feeds the base-class
   * field, while this one feeds the fragment's own userDataProvider field, so the two fields are
   * filled independently.
   */
  private final Provider<UserDataProvider> userDataProvider2;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  public RegistrationSuccessfulFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider, Provider<UserDataProvider> userDataProvider2,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.textProvider = textProvider;
    this.userDataProvider2 = userDataProvider2;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
  }

  /**
   * Static factory equivalent to the constructor. Arguments must keep the same order, because two
   * of them share the type Provider<UserDataProvider> and swapping them would still compile.
   */
  public static MembersInjector<RegistrationSuccessfulFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider, Provider<UserDataProvider> userDataProvider2,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    return new RegistrationSuccessfulFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, textProvider, userDataProvider2, serviceNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(RegistrationSuccessfulFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    // This fills the base class's field. The subclass's field of the same name is written two
    // calls later, from userDataProvider2.
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectUserDataProvider(instance, userDataProvider2.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package. It can also be
   * called on its own to set a single field without running injectMembers.
   */
  public static void injectTextProvider(RegistrationSuccessfulFragment instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectUserDataProvider(RegistrationSuccessfulFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectServiceNotificationHandler(RegistrationSuccessfulFragment instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }
}
