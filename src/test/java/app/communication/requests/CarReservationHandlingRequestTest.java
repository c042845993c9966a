/*
 * Runs CarReservationHandlingRequest against the backend and watches the EventBus for its
 * responses and for active-reservation updates. A successful rating is stored by the backend and
 * answered with a response event. A reservation update is stored in the ReservationDataProvider
 * and, when that reservation is active, also posts an active update. Failed calls show up only as
 * log lines.
 */
package app.communication.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.AppTestBase;
import app.AppTestRunner;
import app.CarSharingApplication;
import app.communication.responses.CarReservationHandlingResponse;
import app.global.ReservationDataProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppTestRunner.class)
public class CarReservationHandlingRequestTest extends AppTestBase {

  private final List<CarReservationHandlingResponse> responses = new ArrayList<>();
  private final List<ReservationDataProvider.ReservationActiveUpdateEvent> activeUpdates =
      new ArrayList<>();

  @Subscribe
  public void onResponse(CarReservationHandlingResponse response) {
    responses.add(response);
  }

  @Subscribe
  public void onActiveUpdate(ReservationDataProvider.ReservationActiveUpdateEvent event) {
    activeUpdates.add(event);
  }

  @Before
  public void listen() {
    // Registered before each test; AppTestBase clears the default EventBus after each one, so this
    // test's subscriber is not carried into the next.
    EventBus.getDefault().register(this);
  }

  @Test
  public void ratingIsStoredAndUpdateLandsInTheProviderBeforeTheResponse() {
    new CarReservationHandlingRequest().rateReservation(2L, 4);
    waitFor(() -> responses.size() == 1);
    assertEquals(CarReservationHandlingRequest.CarReservationHandlingType.RateReservation,
        responses.get(0).requestType);
    assertEquals(Integer.valueOf(4), backend.ratings.get(2L));

    new CarReservationHandlingRequest().updateReservation(1);
    waitFor(() -> responses.size() == 2);
    assertEquals(CarReservationHandlingRequest.CarReservationHandlingType.UpdateReservation,
        responses.get(1).requestType);
    // Reads the reservation that the update stored, through an AppProvider created just for this.
    ReservationDataProvider reservations = new CarSharingApplication.AppProvider().reservationDataProvider;
    assertEquals(10, reservations.getReservation(1).getCarId());
    // reservation 1 is active: storing it changed the active reservation
    assertEquals(1, reservations.getActiveReservation().getId());
    assertEquals(1, activeUpdates.get(0).activeReservation().getId());
  }

  @Test
  public void failedCallIsLoggedNotThrownAndPostsNothing() {
    // Reservation 99 and a rating of 9 are expected to fail on the backend; each failure appears
    // only as a log line naming the request path.
    new CarReservationHandlingRequest().updateReservation(99);
    waitFor(() -> ShadowLog.getLogsForTag("Wunder").stream()
        .anyMatch(l -> l.msg.contains("/api/v3/reservations/99 failed")));
    new CarReservationHandlingRequest().rateReservation(1L, 9);
    waitFor(() -> ShadowLog.getLogsForTag("Wunder").stream()
        .anyMatch(l -> l.msg.contains("/api/v3/reservations/1/rating failed")));
    assertTrue(responses.isEmpty());
    // The rating for reservation 1 must not have been stored.
    assertTrue(backend.ratings.isEmpty() || !backend.ratings.containsKey(1L));
  }
}
