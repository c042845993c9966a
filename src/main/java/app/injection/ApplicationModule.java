/*
 * Hilt module in the singleton component that supplies objects without an injectable constructor:
 * the Application as Context, the default EventBus, one CurrentUserViewModel, a TopbarAccessor
 * bound to the activity in front, and the INSTANCE objects of four types. It also keeps a static
 * AggregatorEntryPoint that code sets and reads outside injection.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ActivityAccessor;
import app.controller.ReservationController;
import app.controller.vehicle.VehicleController;
import app.global.CurrentUserViewModel;
import app.topbar.TopBarView;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.uikit.UiKit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/** Provides what has no injectable constructor, and keeps the aggregator entry point. */
@Module
@InstallIn(SingletonComponent.class)
public class ApplicationModule {

  /**
   * This is an unsynchronized static field, so reads return null until the setter has run.
   */
  private static AggregatorEntryPoint aggregatorEntryPoint;

  public static AggregatorEntryPoint getAggregatorEntryPoint() {
    return aggregatorEntryPoint;
  }

  public static void setAggregatorEntryPoint(AggregatorEntryPoint entryPoint) {
    aggregatorEntryPoint = entryPoint;
  }

  @Provides
  static Context provideContext(Application application) {
    return application;
  }

  /**
   * This returns the process-wide default bus, so injected users and EventClose.post() share one
   * bus.
   */
  @Provides
  @Singleton
  static EventBus provideEventBus() {
    return EventBus.getDefault();
  }

  @Provides
  @Singleton
  static CurrentUserViewModel provideCurrentUserViewModel() {
    return new CurrentUserViewModel();
  }

  /** The top bars belong to the activity in front, which is the accessor when it is one. */
  @Provides
  static TopBarView.TopbarAccessor provideTopbarAccessor(ActivityAccessor activityAccessor) {
    // The activity is read on each getTopbar call, not at injection, so one accessor follows
    // whichever activity is current. It returns null when no activity is current or the current
    // one has no top bars.
    return place -> {
      Activity activity = activityAccessor.getCurrentActivity();
      return activity instanceof TopBarView.TopbarAccessor
          ? ((TopBarView.TopbarAccessor) activity).getTopbar(place)
          : null;
    };
  }

  @Provides
  static UiKit provideUiKit() {
    return UiKit.INSTANCE;
  }

  @Provides
  static CustomerConfiguration provideCustomerConfiguration() {
    return CustomerConfiguration.INSTANCE;
  }

  @Provides
  static ReservationController provideReservationController() {
    return ReservationController.INSTANCE;
  }

  @Provides
  static VehicleController provideVehicleController() {
    return VehicleController.INSTANCE;
  }
}
