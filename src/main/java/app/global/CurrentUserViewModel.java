/*
 * Keeps the app's view of the signed-in user, that user's current reservation and the
 * reservation's vehicle in step, and tells listeners when any of them changes. EventBus events
 * drive it. Login sets API credentials and caches the user, whose reservation id loads the
 * reservation and then its vehicle; logout clears the credentials, the database tables and the
 * caches. Each change posts an Update, which subscribers see through a 500 ms throttle and whose
 * getters read the cached fields at call time. The current reservation id is also kept in shared
 * preferences, and continueFlow reads it to start the after-rental flow once a reservation update
 * response arrives while no reservation is active.
 */
package app.global;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.navigation.Navigation;

import app.ActivityAccessor;
import app.BuildConfig;
import app.R;
import app.api.ApiAdapter;
import app.cardview.CardFragment;
import app.common.FleetLocalConfig;
import app.communication.requests.CarReservationHandlingRequest;
import app.communication.responses.CarReservationHandlingResponse;
import app.controller.ReservationController;
import app.controller.vehicle.VehicleController;
import app.fragment.BasePanelFragmentDirections;
import app.handler.AfterRentalNavigationHandler;
import app.handler.CheckpointHandler;
import app.injection.ApplicationModule;
import app.model.Reservation;
import app.model.UserAccount;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.vehicle.VehicleBase;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.fleetapi.configuration.Credential;
import com.sysarel.fleetapi.model.CheckpointTrigger;
import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.repository.reservation.LatLng;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrentUserViewModel {

	/**
	 * Id 0 stands for "none" for both reservations and vehicles, so a real id of 0 could not be
	 * told apart from absence.
	 */
	private final static long NO_RESERVATION = 0;
	private final static long NO_VEHICLE = 0;

	private final BehaviorSubject<Update> onUpdate = BehaviorSubject.create();
	/**
	 * throttleLast emits only the newest Update at the end of each 500 ms window; for example,
	 * three posts within 200 ms reach subscribers as one emission. Because the source is a
	 * BehaviorSubject, a new subscriber also receives the last posted Update.
	 */
	private final Observable<Update> onUpdateThrottled = onUpdate.throttleLast(500, TimeUnit.MILLISECONDS);

	@Inject
	protected Context context;
	@Inject
	protected WunderLogger log;
	@Inject
	protected EventBus bus;
	@Inject
	protected ActivityAccessor activityAccessor;
	@Inject
	protected TopBarView.TopbarAccessor topbarAccessor;
	@Inject
	protected LocationDataProvider locationDataProvider;
	@Inject
	protected ApiAdapter api;
	@Inject
	protected FleetLocalConfig localConfig;
	@Inject
	protected CustomerConfiguration remoteConfig;
	@Inject
	protected ReservationController reservationController;
	@Inject
	protected VehicleController vehicleController;
	@Inject
	protected ReservationDataProvider reservationDataProvider;
	@Inject
	protected UserDataProvider userDataProvider;
	@Inject
	protected AnalyticsWrapper analytics;

	private UserAccount cachedCurrentUser;
	private Reservation cachedCurrentReservation;
	private VehicleBase cachedCurrentVehicleBase;

	private Disposable vehicleObserver;

	/**
	 * Injection must run before register, because bus is one of the injected fields and a
	 * subscriber can receive events as soon as it is registered.
	 */
	public CurrentUserViewModel() {
		ApplicationModule.getAggregatorEntryPoint().inject(this);
		bus.register(this);
	}

	@Override
	protected void finalize() throws Throwable {
		clearCurrentSession();
		bus.unregister(this);
		super.finalize();
	}

	/**
	 * Loads through UserAccount.get on every call instead of returning cachedCurrentUser, so its
	 * result can differ from what an Update reports.
	 */
	public UserAccount getCurrentUser() {
		return UserAccount.get(context);
	}

	/**
	 * Only a change according to UserAccount.equal posts an update and re-derives the reservation.
	 * A null user, or a user without a reservation id, clears the reservation through
	 * NO_RESERVATION.
	 */
	private void setCurrentUser(UserAccount newUser) {
		UserAccount oldUser = cachedCurrentUser;
		cachedCurrentUser = newUser;
		if (!UserAccount.equal(oldUser, newUser)) {
			postDataUpdate();
			setCurrentReservation(newUser != null && newUser.getReservationId() != null ? newUser.getReservationId().intValue() : NO_RESERVATION);
		}
	}

	public Reservation getCurrentReservation() {

		if (!isUserAuthorized()) {
			return null;
		}
		return reservationDataProvider.getActiveReservation();
	}

	/**
	 * The current id lives in shared preferences. An unchanged id whose stored reservation matches
	 * the cached one in every attribute makes this call a no-op.
	 */
	private void setCurrentReservation(long newReservationId) {

		SharedPreferences prefs = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);

		long oldReservationId = prefs.getLong("car.reservation.current.id", NO_RESERVATION);
		Reservation oldReservation = oldReservationId != NO_RESERVATION
				? reservationDataProvider.getReservation((int) oldReservationId)
				: null;

		if( newReservationId == oldReservationId && Reservation.equalAttributes( oldReservation, cachedCurrentReservation ) ) {
			return;
		}

		// Clearing sends an update request for the old id and drops the vehicle. The stored id is
		// left in place here, which is what continueFlow later reads.
		if (newReservationId == NO_RESERVATION) {
			new CarReservationHandlingRequest().updateReservation(oldReservationId);
			setCurrentVehicle(NO_VEHICLE);
			return;
		}

		// The fetch is asynchronous and uses cachedCurrentUser's id, so a user must be cached
		// before a non-zero id arrives. On success the reservation is cached, its id is written to
		// the user and to preferences, and the vehicle fetch follows. An error is only logged and
		// leaves the caches unchanged.
		reservationController.getReservation(cachedCurrentUser.getUserId(), newReservationId, newReservation -> {
			cachedCurrentReservation = newReservation;
			cachedCurrentUser.setReservationId(newReservation.getId());

			prefs.edit().putLong("car.reservation.current.id", cachedCurrentReservation.getId()).apply();
			postDataUpdate();
			setCurrentVehicle(cachedCurrentReservation.getCarId());
			return Unit.INSTANCE;
		}, (t) -> {
			log.error(t);
			return Unit.INSTANCE;
		});
	}

	/**
	 * Answers null through the callback when there is no user or no active reservation; otherwise
	 * it asks the API for the vehicle with the reservation's car id.
	 */
	public void getCurrentVehicle(final ApiAdapter.OnFetchVehicle callback) {
		Reservation reservation = this.getCurrentReservation();

		if (reservation == null || !isReservationActive()) {
			callback.onFetch(null);
			return;
		}

		long vehicleId = reservation.getCarId();
		api.getVehicle(vehicleId, callback);
	}

	public Observable<Update> getOnUpdate() {
		return onUpdateThrottled;
	}

	public boolean isUserAuthorized() {
		return getCurrentUser() != null;
	}

	/**
	 * An unauthorized user counts as blocked, so callers need not check authorization separately.
	 */
	public boolean isUserBlocked() {
		if (!isUserAuthorized() || getCurrentUser() == null) {
			return true;
		}
		return getCurrentUser().isBlocked();
	}

	public boolean isReservationActive() {
		return getCurrentReservation() != null;
	}

	private void setCurrentVehicle(long newVehicleId) {

		// With nothing cached this is NO_VEHICLE, so a NO_VEHICLE request returns without posting an
		// update.
		long oldCarId = cachedCurrentVehicleBase != null ? cachedCurrentVehicleBase.getVehicleId() : NO_VEHICLE;
		if (newVehicleId == oldCarId) {
			return;
		}
		else if (newVehicleId == NO_VEHICLE) {
			// A fetch still running for the previous vehicle must not refill the cleared cache.
			if (this.vehicleObserver != null) {
				this.vehicleObserver.dispose();
				this.vehicleObserver = null;
			}
			cachedCurrentVehicleBase = null;
			postDataUpdate();
			return;
		}
		// Disposing the previous subscription before subscribing anew keeps a slower fetch for an
		// earlier vehicle from overwriting the cache after the newer one has arrived.
		if (this.vehicleObserver != null) {
			this.vehicleObserver.dispose();
			this.vehicleObserver = null;
		}
		vehicleObserver = vehicleController.getVehicleById(newVehicleId)
				.subscribe((vehicle) -> {
					cachedCurrentVehicleBase = vehicle;
					postDataUpdate();
				}, log::error);
	}

	public boolean isInRegistrationProcess() {
		return userDataProvider.isInRegistrationProcess();
	}

	private void postDataUpdate() {
		onUpdate.onNext(new Update());
	}

	/**
	 * Only the in-memory state is reset; the reservation id in shared preferences is kept.
	 */
	private void clearCurrentSession() {
		if (this.vehicleObserver != null) {
			this.vehicleObserver.dispose();
			this.vehicleObserver = null;
		}

		cachedCurrentUser = null;
		cachedCurrentReservation = null;
		cachedCurrentVehicleBase = null;
	}

	@Subscribe
	public void onEventLogin(UserDataProvider.UserLogInEvent e) {
		// A repeated login whose user has the same attributes as the cached one changes nothing
		// and posts no event.
		if (UserAccount.equalAttributes(e.user(), cachedCurrentUser)) {
			return;
		}
		// The V1 token is installed as a bearer credential for API version 3; the V4 token is set
		// only when the user has one.
		ApiConfiguration.INSTANCE.setAuthentication(ApiConfiguration.ApiVersion.VERSION_3, Credential.AuthenticationType.BEARER, e.user().getAccessTokenV1());

		if (e.user().getAccessTokenV4() != null) {
			ApiConfiguration.INSTANCE.setAuthentication(e.user().getAccessTokenV4());
		}

		setCurrentUser(e.user());
		postUserUpdate();
	}

	@Subscribe
	public void onEventLogout(UserDataProvider.UserLogOutEvent e) {
		// Credentials are cleared before the database and the caches. Afterwards both the
		// user-change event and a data update go out, so listeners on either channel see the
		// logout.
		ApiConfiguration.INSTANCE.clearAuthentication();

		AppDatabase.Companion.clearAllTables();

		clearCurrentSession();
		postUserUpdate();
		postDataUpdate();
	}

	@Subscribe
	public void onActiveReservation(ReservationDataProvider.ReservationActiveUpdateEvent e) {
		Reservation reservation = e.activeReservation();
		setCurrentReservation(reservation != null ? reservation.getId() : NO_RESERVATION);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCarReservationHandlingResponse(CarReservationHandlingResponse response) {
		// Reacts only to update responses, and only when no reservation is active any more. It
		// asks for the RIDE_ENDED checkpoint survey and navigates to it when the first callback
		// delivers one; the other two callbacks both go on to continueFlow.
		if (response.requestType == CarReservationHandlingRequest.CarReservationHandlingType.UpdateReservation) {
			if (reservationDataProvider.getActiveReservation() == null) {
				CheckpointHandler.INSTANCE.getCheckpoint(CheckpointTrigger.RIDE_ENDED, (checkpointSurvey) -> {
					// The answer may arrive while no activity is showing; then there is nothing to navigate.
					if (activityAccessor.getCurrentActivity() == null) {
						return Unit.INSTANCE;
					}
					Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel)
							.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToInAppCheckpointFragment(checkpointSurvey));
					return Unit.INSTANCE;
				}, () -> {
					continueFlow();
					return Unit.INSTANCE;
				}, () -> {
					continueFlow();
					return Unit.INSTANCE;
				});

			}
		}
	}

	/**
	 * Works from the reservation id stored in preferences, for example 42. If reservation 42 is
	 * found and a user is signed in, the after-rental flow starts when its open call succeeded, an
	 * activity is showing and the helmet-check flag is unset. In that case id 0 is then stored and
	 * the cached reservation is cleared, so a second response finds nothing to act on.
	 */
	private void continueFlow() {
		SharedPreferences prefs = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
		long reservationId = prefs.getLong("car.reservation.current.id", NO_RESERVATION);
		Reservation reservation = reservationId != NO_RESERVATION ?
				reservationDataProvider.getReservation((int) reservationId)
				: null;

		if (reservation != null && getCurrentUser() != null) {

			if (reservation.getOpenCallSuccessfulTime() != null && activityAccessor.getCurrentActivity() != null) {
				if (!reservationDataProvider.isLastReservationCanceledInHelmetCheck()) {
					new CardFragment.EventClose().post();
					// The user position is optional; without a known location, null is passed on
					// to the after-rental flow.
					LatLng userPosition = locationDataProvider.getUserPosition() != null
							? new LatLng(locationDataProvider.getUserPosition().latitude, locationDataProvider.getUserPosition().longitude)
							: null;
					AfterRentalNavigationHandler.INSTANCE.startAfterRentalFlow(
							activityAccessor.getCurrentActivity(),
							reservationId,
							reservation,
							userPosition,
							getCurrentUser(),
							analytics,
							remoteConfig,
							localConfig,
							log
					);
				} else {
					// The helmet-check flag suppresses only one after-rental flow; resetting it
					// here lets the next reservation proceed normally.
					reservationDataProvider.setLastReservationCanceledInHelmetCheck(false);
				}
			}
			cachedCurrentReservation = null;
			prefs.edit().putLong("car.reservation.current.id", NO_RESERVATION).apply();
		}
	}

	private void postUserUpdate() {
		bus.post(new EventActiveUserChanged(this));
	}

	/**
	 * Carries the model itself so bus subscribers can query it directly.
	 */
	public static class EventActiveUserChanged {
		public final CurrentUserViewModel model;

		public EventActiveUserChanged(CurrentUserViewModel model) {
			this.model = model;
		}
	}

	/**
	 * Non-static inner class, so its getters read the outer cache when they are called, not when
	 * the Update was posted; every emitted Update therefore reflects the latest state.
	 */
	public class Update {

		public UserAccount getCurrentUser() {
			return cachedCurrentUser;
		}

		public Reservation getCurrentReservation() {
			return cachedCurrentReservation;
		}

		public VehicleBase getCurrentVehicle() {
			return cachedCurrentVehicleBase;
		}

		/**
		 * Counts as active only once both the reservation and its vehicle are cached, so it
		 * returns false between the reservation fetch and the vehicle fetch.
		 */
		public boolean hasActiveReservation() {
			return cachedCurrentReservation != null &&
					cachedCurrentVehicleBase != null;
		}
	}
}
