/*
 * Dagger members injector that fills the dependency fields of AfterRentalPictureFragment. The
 * eight fields it inherits from BasePanelFragment are set through the static setters of
 * BasePanelFragment_MembersInjector. The fragment's own text provider and current-user view model
 * are set through the two setters here. Each injectMembers call asks every provider for a value at
 * that moment, so whether instances are shared depends on how each provider is bound.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.global.CurrentUserViewModel;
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

public final class AfterRentalPictureFragment_MembersInjector implements MembersInjector<AfterRentalPictureFragment> {
  /**
   * Providers are held unresolved and are queried only when injectMembers runs, not at
   * construction.
   */
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  public AfterRentalPictureFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.textProvider = textProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
  }

  /**
   * Static factory for the injector. It only forwards the ten providers to the constructor, in the
   * same order.
   */
  public static MembersInjector<AfterRentalPictureFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider) {
    return new AfterRentalPictureFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, textProvider, currentUserViewModelProvider);
  }

  /**
   * Sets the base-class fields first, in the same order BasePanelFragment_MembersInjector uses,
   * then the two fields declared on AfterRentalPictureFragment itself.
   */
  @Override
  public void injectMembers(AfterRentalPictureFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within app.fragment. The static form lets
   * the value be written without a provider.
   */
  public static void injectTextProvider(AfterRentalPictureFragment instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  /**
   * Same direct assignment as injectTextProvider, here for the current-user view model.
   */
  public static void injectCurrentUserViewModel(AfterRentalPictureFragment instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }
}
