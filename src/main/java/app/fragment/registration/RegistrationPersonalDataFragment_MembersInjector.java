/*
 * Performs field injection for a RegistrationPersonalDataFragment through Dagger's MembersInjector
 * interface. The constructor keeps seventeen providers, and the static create factory only
 * forwards them. When injectMembers runs, it resolves each provider once for that fragment. It
 * passes the first eight values to the shared BasePanelFragment setters. The remaining nine go to
 * this class's own static setters, which write directly into the fragment's fields. Two providers
 * share the UserDataProvider type: one serves the base-class setter and the other serves the
 * fragment-level one.
 */
package app.fragment.registration;

import app.api.ApiAdapter;
import app.common.FleetLocalConfig;
import app.controller.PaymentController;
import app.controller.RegistrationController;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.TermsOfServiceHandler;
import app.handler.TopbarBackgroundHandler;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView.TopbarAccessor;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPersonalDataFragment_MembersInjector implements MembersInjector<RegistrationPersonalDataFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Feeds the BasePanelFragment setter; the fragment-level injectUserDataProvider draws from
   * fragmentUserDataProvider instead.
   */
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<RegistrationController> registrationControllerProvider;

  /**
   * Same type as userDataProvider, so the compiler cannot catch the two being swapped in a
   * constructor or create call. Only their position decides which setter each one feeds.
   */
  private final Provider<UserDataProvider> fragmentUserDataProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  private final Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider;

  /**
   * The last of the seventeen providers, and the last one resolved in injectMembers.
   */
  private final Provider<FleetAPI> fleetAPIProvider;

  /**
   * Saves the providers exactly as passed and calls none of them, so creating the injector has no
   * side effects on the dependency graph.
   */
  public RegistrationPersonalDataFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<ApiAdapter> apiProvider, Provider<TextProvider> textProvider,
      Provider<RegistrationController> registrationControllerProvider,
      Provider<UserDataProvider> fragmentUserDataProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider,
      Provider<FleetAPI> fleetAPIProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.apiProvider = apiProvider;
    this.textProvider = textProvider;
    this.registrationControllerProvider = registrationControllerProvider;
    this.fragmentUserDataProvider = fragmentUserDataProvider;
    this.locationDataProvider = locationDataProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.termsOfServiceHandlerProvider = termsOfServiceHandlerProvider;
    this.fleetAPIProvider = fleetAPIProvider;
  }

  /**
   * Takes the same seventeen parameters as the constructor and forwards them in the same order.
   * Each call yields a separate injector holding the same provider references.
   */
  public static MembersInjector<RegistrationPersonalDataFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<ApiAdapter> apiProvider, Provider<TextProvider> textProvider,
      Provider<RegistrationController> registrationControllerProvider,
      Provider<UserDataProvider> fragmentUserDataProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider,
      Provider<FleetAPI> fleetAPIProvider) {
    return new RegistrationPersonalDataFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, apiProvider, textProvider, registrationControllerProvider, fragmentUserDataProvider, locationDataProvider, paymentControllerProvider, pushNotificationProvider, termsOfServiceHandlerProvider, fleetAPIProvider);
  }

  /**
   * Each call resolves every provider again, so injecting two fragments calls each get() twice.
   * Base-class fields are filled before fragment-specific ones, and if any get() throws, the
   * setters after it do not run.
   */
  @Override
  public void injectMembers(RegistrationPersonalDataFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    // Gives the base class its UserDataProvider value; injectUserDataProvider further down assigns
    // the fragment-level one from a separate provider.
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    injectApi(instance, apiProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectRegistrationController(instance, registrationControllerProvider.get());
    // Runs after the base-class call above, so any write to instance.userDataProvider here comes
    // last.
    injectUserDataProvider(instance, fragmentUserDataProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectPaymentController(instance, paymentControllerProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectTermsOfServiceHandler(instance, termsOfServiceHandlerProvider.get());
    // fleetAPI is set last; code that depends on it being present must run only after
    // injectMembers has returned.
    injectFleetAPI(instance, fleetAPIProvider.get());
  }

  /**
   * Like every setter in this class, it assigns a field directly, so the target field must not be
   * private in RegistrationPersonalDataFragment. A null instance throws NullPointerException.
   */
  public static void injectApi(RegistrationPersonalDataFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  public static void injectTextProvider(RegistrationPersonalDataFragment instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectRegistrationController(RegistrationPersonalDataFragment instance,
      RegistrationController registrationController) {
    instance.registrationController = registrationController;
  }

  /**
   * Declared for RegistrationPersonalDataFragment and separate from the BasePanelFragment setter
   * of the same name. It receives the value from fragmentUserDataProvider.
   */
  public static void injectUserDataProvider(RegistrationPersonalDataFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectLocationDataProvider(RegistrationPersonalDataFragment instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  /**
   * Can be called alone to replace only paymentController, for example with a test double, while
   * the other fields keep their current values.
   */
  public static void injectPaymentController(RegistrationPersonalDataFragment instance,
      PaymentController paymentController) {
    instance.paymentController = paymentController;
  }

  /**
   * The setter name uses pushNotification, matching the field name rather than the provider name
   * pushNotificationProvider.
   */
  public static void injectPushNotification(RegistrationPersonalDataFragment instance,
      PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }

  public static void injectTermsOfServiceHandler(RegistrationPersonalDataFragment instance,
      TermsOfServiceHandler termsOfServiceHandler) {
    instance.termsOfServiceHandler = termsOfServiceHandler;
  }

  /**
   * Assigns whatever value it is given, including null, with no checks on the value.
   */
  public static void injectFleetAPI(RegistrationPersonalDataFragment instance, FleetAPI fleetAPI) {
    instance.fleetAPI = fleetAPI;
  }
}
