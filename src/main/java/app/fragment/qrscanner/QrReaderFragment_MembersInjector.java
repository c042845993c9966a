/*
 * Sets up a QrReaderFragment's dependencies through Dagger's MembersInjector interface. Nine
 * providers are held from construction, and create does nothing more than call the constructor
 * with them. Each injectMembers call resolves all nine providers in a fixed order. The first eight
 * values go to the BasePanelFragment setters shared by panel fragments, and the last fills the
 * fragment's vehicleController field.
 */
package app.fragment.qrscanner;

import app.common.FleetLocalConfig;
import app.controller.vehicle.VehicleController;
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

public final class QrReaderFragment_MembersInjector implements MembersInjector<QrReaderFragment> {
  /**
   * All provider fields are final, so an injector cannot be rewired after it is built; a different
   * set of dependencies needs a new injector.
   */
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until the
   * first injectMembers call.
   */
  public QrReaderFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<VehicleController> vehicleControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor, returning a new
   * injector every time it is called.
   */
  public static MembersInjector<QrReaderFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<VehicleController> vehicleControllerProvider) {
    return new QrReaderFragment_MembersInjector(analyticsProvider, remoteConfigProvider,
        localConfigProvider, toolbarAccessorProvider, trackingManagerProvider,
        topbarBackgroundHandlerProvider, logProvider, userDataProvider, vehicleControllerProvider);
  }

  /**
   * Injection order is fixed: base-class fields first, then vehicleController. An exception from
   * any provider's get() stops the sequence, and the fields after it are left unset.
   */
  @Override
  public void injectMembers(QrReaderFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    // vehicleController is the only field this fragment adds beyond the base-class dependencies.
    injectVehicleController(instance, vehicleControllerProvider.get());
  }

  /**
   * Writes the field directly, so vehicleController must not be private in QrReaderFragment.
   * Calling this alone sets only that field and leaves every base-class field untouched.
   */
  public static void injectVehicleController(QrReaderFragment instance,
      VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }
}
