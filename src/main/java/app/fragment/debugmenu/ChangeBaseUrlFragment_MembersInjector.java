/*
 * Fills the injectable fields of a ChangeBaseUrlFragment through Dagger's MembersInjector
 * interface. The constructor, or the static create factory that only forwards to it, stores nine
 * providers without asking any of them for a value. Values are fetched only when injectMembers
 * runs. That method passes the first eight values to the shared BasePanelFragment setters and then
 * sets the fragment's own application field through injectApplication.
 */
package app.fragment.debugmenu;

import android.app.Application;

import app.common.FleetLocalConfig;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView.TopbarAccessor;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBaseUrlFragment_MembersInjector implements MembersInjector<ChangeBaseUrlFragment> {
  /**
   * Every provider field is final and assigned once in the constructor, and the same provider
   * objects serve each fragment this injector fills.
   */
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Parameters are matched by position, and create passes them in this exact order, so adding a
   * dependency means changing both signatures and the call inside create together.
   */
  public ChangeBaseUrlFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<Application> applicationProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Has the same parameters as the constructor and returns a new injector on each call; nothing is
   * cached here.
   */
  public static MembersInjector<ChangeBaseUrlFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<Application> applicationProvider) {
    return new ChangeBaseUrlFragment_MembersInjector(analyticsProvider, remoteConfigProvider,
        localConfigProvider, toolbarAccessorProvider, trackingManagerProvider,
        topbarBackgroundHandlerProvider, logProvider, userDataProvider, applicationProvider);
  }

  /**
   * Calls get() again for every fragment it fills, so whether two fragments receive the same
   * object depends on how each provider is bound. If a get() call throws, the setters after it do
   * not run and those fields keep their earlier values.
   */
  @Override
  public void injectMembers(ChangeBaseUrlFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    // The fragment's own field is set last, after all eight base-class setters have run.
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Public and static, so this one field can be set without running the whole injector. The direct
   * assignment requires application to be at least package-visible in ChangeBaseUrlFragment, and a
   * null instance throws NullPointerException here.
   */
  public static void injectApplication(ChangeBaseUrlFragment instance, Application application) {
    instance.application = application;
  }
}
