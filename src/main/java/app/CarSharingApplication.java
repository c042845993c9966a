/*
 * Starts the Android app: it configures the fleet API, publishes a Hilt entry point for static
 * lookups, and then starts app-wide services. In onCreate, initAPI and setupDependencyInjection
 * run before super.onCreate, and the injected fields are used only after it. Those steps route Rx
 * errors to the logger, enable the time tick, restore a persisted login, subscribe to Braze in-app
 * messages, fetch remote config and load the UI kit's colour and layout files.
 */
package app;

import android.app.Application;

import app.communication.RequestManager;
import app.global.ReservationDataProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
import app.injection.AggregatorEntryPoint;
import app.injection.ApplicationModule;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.common.extension.StringKt;
import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.uikit.UiKit;
import com.sysarel.uikit.provider.ColorProvider;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

@HiltAndroidApp(Application.class)
public class CarSharingApplication extends Hilt_CarSharingApplication {

  /**
   * Each call builds a fresh AppProvider and reads one field, so it relies on onCreate having
   * already stored the aggregator entry point.
   */
  public static UserDataProvider userDataProvider() {
    return new AppProvider().userDataProvider;
  }

  public static RequestManager requestManager() {
    return new AppProvider().requestManager;
  }

  // Gives static access to injected singletons through the aggregator entry point.
  public static class AppProvider {

    @Inject
    public RequestManager requestManager;

    @Inject
    public ReservationDataProvider reservationDataProvider;

    @Inject
    public UserDataProvider userDataProvider;

    public AppProvider() {
      // Fields are filled from the entry point that setupDependencyInjection stored, so
      // constructing this earlier depends on that step having run.
      ApplicationModule.getAggregatorEntryPoint().inject(this);
    }
  }

  @Inject protected UserDataProvider userDataProvider;

  @Inject protected WunderLogger log;

  @Inject protected TimeManager timeManager;

  @Inject protected CustomerConfiguration remoteConfig;

  @Inject protected UiKit uiKit;

  private void setupDependencyInjection() {
    ApplicationModule.setAggregatorEntryPoint(
        EntryPointAccessors.fromApplication(this, AggregatorEntryPoint.class));
  }

  private void initAPI() {
    ApiConfiguration.INSTANCE.init(null, BuildConfig.FLAVOR_INSTANCE);
  }

  @Override
  public void onCreate() {
    initAPI();
    setupDependencyInjection();
    // Hilt injects the @Inject fields during super.onCreate, so log, timeManager and the others
    // are used only after this call.
    super.onCreate();

    log.debug("APP START");

    // Logs the message text when there is one, otherwise the throwable itself.
    RxJavaPlugins.setErrorHandler(
        e -> {
          if (e.getMessage() != null) {
            log.error(e.getMessage());
          } else {
            log.error(e);
          }
        });

    timeManager.setTickEnabled(true);

    userDataProvider.tryLoginFromPersistedData();

    BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this);

    fetchRemoteConfig();
    initUiKit();
  }

  private void initUiKit() {
    this.uiKit.init(
        StringKt.getJsonString(getResources().openRawResource(R.raw.wf_dynamic_colors)),
        StringKt.getJsonString(getResources().openRawResource(R.raw.wf_static_colors)),
        StringKt.getJsonString(getResources().openRawResource(R.raw.wf_ui_config)),
        null);
    // Light mode is set after init, so it is applied on top of whatever the loaded config set up.
    this.uiKit.getColorProvider().setColorMode(ColorProvider.ColorMode.LIGHT_MODE);
  }

  private void fetchRemoteConfig() {
    remoteConfig.fetchRemoteConfig(
        e -> {
          log.error(
              "Failed to fetch remote config from the backend. Fallback config will be used"
                  + e.getMessage());
          return null;
        },
        conf -> null);
  }
}
