/*
 * Starts MainActivity in an app whose account is persisted before start, and takes the
 * CurrentUserViewModel that the intro fragment was injected with. The tests drive it through
 * EventBus login, logout and reservation events. The first test follows the session: tokens set
 * from the account, then the reservation and its vehicle loaded, a repeated login ignored, a
 * second login adding the V4 token, and a logout clearing the token and the stored reservations.
 * The second test follows a ride that has ended on the backend, through the checkpoint survey and
 * then the rating screen.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.AppStartTest;
import app.AppTestBase;
import app.AppTestRunner;
import app.CarSharingApplication;
import app.MainActivity;
import app.R;
import app.communication.requests.CarReservationHandlingRequest;
import app.global.CurrentUserViewModel;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;
import app.model.UserAccount;
import app.vehicle.VehicleBase;

import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.fleetapi.model.CheckpointSurvey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The session model, reached as the intro screen injects it, in an app started logged in. */
@RunWith(AppTestRunner.class)
@Config(application = AppStartTest.AppWithAccount.class)
public class CurrentUserViewModelTest extends AppTestBase {

  private final List<CurrentUserViewModel.EventActiveUserChanged> userChanges = new ArrayList<>();
  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private NavController navController;
  private CurrentUserViewModel model;

  @Subscribe
  public void onUserChanged(CurrentUserViewModel.EventActiveUserChanged event) {
    userChanges.add(event);
  }

  @Before
  public void startApp() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
    IntroFragment intro = (IntroFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment_panel).getChildFragmentManager()
        .getPrimaryNavigationFragment();
    model = intro.currentUserViewModel;
    // Popping the intro leaves the panel on basePanelFragment, which the second test expects as
    // its starting destination.
    navController.popBackStack();
    // Subscribed only after setup, so change events posted during the app's start are not counted
    // in userChanges.
    EventBus.getDefault().register(this);
  }

  @Test
  public void loginFetchesReservationThenVehicleAndLogoutClearsTheSession() {
    assertEquals("v1-token", ApiConfiguration.INSTANCE
        .getAuthentication(ApiConfiguration.ApiVersion.VERSION_3).getToken());
    assertNull("the account has no V4 token",
        ApiConfiguration.INSTANCE.getAuthentication(ApiConfiguration.ApiVersion.VERSION_4));
    AtomicReference<CurrentUserViewModel.Update> update = new AtomicReference<>();
    // Keeps only an update that already carries a vehicle, so the wait below ends once both the
    // reservation and the vehicle have been loaded.
    model.getOnUpdate().subscribe(u -> {
      if (u.getCurrentVehicle() != null) {
        update.set(u);
      }
    });
    waitFor(() -> update.get() != null);
    assertEquals(1, update.get().getCurrentReservation().getId());
    assertEquals(10, update.get().getCurrentVehicle().getVehicleId());
    assertEquals(Integer.valueOf(1), update.get().getCurrentUser().getReservationId());
    assertTrue(model.isUserAuthorized());
    assertFalse(model.isUserBlocked());
    // nothing is stored as active yet: the vehicle callback answers null
    List<VehicleBase> vehicles = new ArrayList<>();
    model.getCurrentVehicle(vehicles::add);
    assertEquals(1, vehicles.size());
    assertNull(vehicles.get(0));

    // the same account again is skipped
    EventBus.getDefault().post(new UserDataProvider.UserLogInEvent(model.getCurrentUser()));
    // Checked at once with no wait, so any change event would have to arrive during the post
    // itself.
    assertTrue(userChanges.isEmpty());

    // another account with a V4 token sets that credential too
    persistAccount("{\"userId\":8,\"accessTokenV1\":\"v1-8\",\"accessTokenV4\":\"v4-8\"}");
    // UserAccount.get reads back the account that was just persisted.
    EventBus.getDefault().post(new UserDataProvider.UserLogInEvent(UserAccount.get(context())));
    assertEquals("v4-8", ApiConfiguration.INSTANCE
        .getAuthentication(ApiConfiguration.ApiVersion.VERSION_4).getToken());

    // Stores reservation 1 so that the logout below can be seen clearing it.
    new CarReservationHandlingRequest().updateReservation(1);
    ReservationDataProvider reservations = new CarSharingApplication.AppProvider().reservationDataProvider;
    waitFor(() -> reservations.getReservation(1) != null);
    EventBus.getDefault().post(new UserDataProvider.UserLogOutEvent());
    // The two changes are the login of account 8 and the logout.
    assertEquals(2, userChanges.size());
    assertNull(ApiConfiguration.INSTANCE.getAuthentication(ApiConfiguration.ApiVersion.VERSION_3));
    assertNull(reservations.getReservation(1));
  }

  @Test
  public void endedRideOpensTheSurveyOrElseTheRatingOnce() throws Exception {
    // Waits until start-up has saved reservation id 1 as the current reservation in preferences.
    waitFor(() -> context().getSharedPreferences("com.humanforest.app", 0)
        .getLong("car.reservation.current.id", 0) == 1);
    // Marks reservation 1 as ended on the backend, so the next active update finds the ride over.
    backend.reservations.get(1L).put("ended", true);
    // a survey found while no activity shows opens nothing
    backend.requests.clear();
    // While the activity is paused, the active update still sends the ride-ended checkpoint
    // request. The 300 ms wait lets its answer arrive before the resume, and the destination is
    // then asserted unchanged.
    controller.pause();
    EventBus.getDefault().post(new ReservationDataProvider.ReservationActiveUpdateEvent(null));
    waitFor(() -> backend.requests.contains("GET /api/v3/checkpoints?trigger=RIDE_ENDED"));
    long settled = System.currentTimeMillis() + 300;
    waitFor(() -> System.currentTimeMillis() > settled);
    controller.resume();
    assertEquals(R.id.basePanelFragment, navController.getCurrentDestination().getId());
    // A second update, sent while the activity is resumed, must open the survey screen.
    EventBus.getDefault().post(new ReservationDataProvider.ReservationActiveUpdateEvent(null));
    waitFor(() -> navController.getCurrentDestination().getId() == R.id.inAppCheckpointFragment);
    CheckpointSurvey survey = (CheckpointSurvey) navController.getCurrentBackStackEntry()
        .getArguments().getSerializable("survey");
    // The survey handed over as the navigation argument is the one with id 100.
    assertEquals(100, survey.getSurveyId());

    // with every survey answered, the after-rental flow opens the rating of the reservation
    navController.popBackStack();
    backend.answers.put(100L, new org.json.JSONObject());
    backend.answers.put(101L, new org.json.JSONObject());
    EventBus.getDefault().post(new ReservationDataProvider.ReservationActiveUpdateEvent(null));
    waitFor(() -> navController.getCurrentDestination().getId() == R.id.ratingFragment);
    // The rating screen receives the ended reservation's id, and the saved current reservation id
    // is reset to 0.
    assertEquals(1, navController.getCurrentBackStackEntry().getArguments().getLong("reservationId"));
    assertEquals(0, context().getSharedPreferences("com.humanforest.app", 0)
        .getLong("car.reservation.current.id", -1));
  }
}
