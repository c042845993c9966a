/*
 * Fills an IntroFragment's injected fields for Dagger: it keeps one Provider per dependency, and
 * injectMembers takes a value from each and writes it into the fragment. Eight values go to fields
 * declared on BasePanelFragment, through that class's injector's static methods. The last two go
 * to IntroFragment's own textProvider and currentUserViewModel. The constructor and create only
 * store providers, so no dependency is obtained until injectMembers runs.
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

public final class IntroFragment_MembersInjector implements MembersInjector<IntroFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * userDataProvider and textProvider hold Providers, not the UserDataProvider or TextProvider
   * values themselves.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  /**
   * Only stores the providers; no get() call happens here, so building the injector never creates
   * a dependency.
   */
  public IntroFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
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
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<IntroFragment> create(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider) {
    return new IntroFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, textProvider, currentUserViewModelProvider);
  }

  @Override
  public void injectMembers(IntroFragment instance) {
    // Base-class fields are set first, then the subclass's own fields. Each get() asks its
    // provider again, so whether the fragment shares an instance with other objects depends on how
    // each provider is scoped.
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    // These two must run on every injection because IntroFragment reads textProvider and
    // currentUserViewModel directly, and currentUserViewModel is used as soon as onResume runs.
    injectTextProvider(instance, textProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
  }

  public static void injectTextProvider(IntroFragment instance, TextProvider textProvider) {
    // Assigns the field directly, so IntroFragment.textProvider must stay accessible from this
    // package; renaming or privatising it breaks this line.
    instance.textProvider = textProvider;
  }

  public static void injectCurrentUserViewModel(IntroFragment instance,
      CurrentUserViewModel currentUserViewModel) {
    // Same direct write as above; onResume dereferences this field, so injection has to finish
    // before the fragment resumes.
    instance.currentUserViewModel = currentUserViewModel;
  }
}
