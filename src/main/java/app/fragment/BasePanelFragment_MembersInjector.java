/*
 * Dagger members injector for the eight dependency fields declared by BasePanelFragment.
 * injectMembers pulls one value from each provider and hands it to a public static setter that
 * writes the field directly. Subclass injectors such as AfterRentalPictureFragment_MembersInjector
 * call these same static setters, so inherited fields are set the same way there.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePanelFragment_MembersInjector implements MembersInjector<BasePanelFragment> {
  /**
   * Each provider is kept unresolved, and a value is requested from it on each injectMembers call.
   */
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  public BasePanelFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Factory that forwards the eight providers unchanged to the constructor.
   */
  public static MembersInjector<BasePanelFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider) {
    return new BasePanelFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider);
  }

  /**
   * These fields stay null until this runs. FiveStarRatingFragment.onCreate, for one, reads
   * analytics and trackingManager, so injection has to be complete before that callback.
   */
  @Override
  public void injectMembers(BasePanelFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
    injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    injectLog(instance, logProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
  }

  /**
   * Static setters write straight into the fragment's fields, which must therefore be visible
   * within app.fragment. No null check is made, so a provider returning null leaves the field
   * null.
   */
  public static void injectAnalytics(BasePanelFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfig(BasePanelFragment instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLocalConfig(BasePanelFragment instance, FleetLocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  public static void injectToolbarAccessor(BasePanelFragment instance,
      TopBarView.TopbarAccessor toolbarAccessor) {
    instance.toolbarAccessor = toolbarAccessor;
  }

  public static void injectTrackingManager(BasePanelFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTopbarBackgroundHandler(BasePanelFragment instance,
      TopbarBackgroundHandler topbarBackgroundHandler) {
    instance.topbarBackgroundHandler = topbarBackgroundHandler;
  }

  public static void injectLog(BasePanelFragment instance, WunderLogger log) {
    instance.log = log;
  }

  public static void injectUserDataProvider(BasePanelFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }
}
