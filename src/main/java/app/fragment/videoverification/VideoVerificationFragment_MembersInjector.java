/*
 * Dagger members injector for VideoVerificationFragment. Each of its nine Provider fields is
 * captured at construction, and injectMembers draws one value from each and assigns it. The first
 * eight values go to the fields inherited from the base panel fragment, via
 * BasePanelFragment_MembersInjector's static helpers, and only afterwards is the fragment's own
 * verificationController set. create builds the same object from the same nine providers in the
 * same order.
 */
package app.fragment.videoverification;

import app.common.FleetLocalConfig;
import app.controller.VerificationController;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.UserDataProvider;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoVerificationFragment_MembersInjector implements MembersInjector<VideoVerificationFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  /**
   * The only provider here for a field declared on VideoVerificationFragment itself; all the other
   * providers serve base-class fields.
   */
  private final Provider<VerificationController> verificationControllerProvider;

  public VideoVerificationFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<VerificationController> verificationControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  /**
   * Parameter order matches the constructor exactly. Every parameter has a distinct type, so a
   * misordered call fails to compile instead of silently mixing up dependencies.
   */
  public static MembersInjector<VideoVerificationFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<VerificationController> verificationControllerProvider) {
    return new VideoVerificationFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, verificationControllerProvider);
  }

  @Override
  public void injectMembers(VideoVerificationFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    injectVerificationController(instance, verificationControllerProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be accessible from this package. It can be
   * called alone to replace just this dependency without rerunning the other injections.
   */
  public static void injectVerificationController(VideoVerificationFragment instance,
      VerificationController verificationController) {
    instance.verificationController = verificationController;
  }
}
