/*
 * Describes one reservation operation and submits itself to the RequestManager, which calls build
 * at once and onAnswer when the answer comes. rateReservation and updateReservation set the type,
 * id and rating before submitting. A rating posts to reservations/{id}/rating with a rating
 * parameter. An update requests reservations/{id}.
 */
package app.communication.requests;

import android.content.Context;

import app.CarSharingApplication;
import app.communication.HttpRequestBuilder;
import app.communication.responses.CarReservationHandlingResponse;
import app.global.ReservationDataProvider;

import org.apache.http.client.methods.HttpRequestBase;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/** Rates or re-fetches a reservation through the RequestManager. */
public class CarReservationHandlingRequest {

  private static final String RESERVATION = "reservations/{id}";

  private CarReservationHandlingType type;
  private long reservationId;
  private int rating;

  /**
   * A null reservationId throws on unboxing into the long field, before anything is sent.
   */
  public void rateReservation(Long reservationId, int rating) {
    this.type = CarReservationHandlingType.RateReservation;
    this.reservationId = reservationId;
    this.rating = rating;
    // type is read again in onAnswer, so this object should not be reused for another call before
    // its answer arrives.
    CarSharingApplication.requestManager().execute(this);
  }

  public void updateReservation(long reservationId) {
    this.type = CarReservationHandlingType.UpdateReservation;
    this.reservationId = reservationId;
    CarSharingApplication.requestManager().execute(this);
  }

  public HttpRequestBase build(Context context) {
    if (type == CarReservationHandlingType.RateReservation) {
      return new HttpRequestBuilder(RESERVATION + "/rating", context)
          .injectIdAsUrlSegment("{id}", (int) reservationId)
          .setOperationType(HttpRequestBuilder.HttpRequestOperationType.Post)
          .appendParameter("rating", rating)
          .build();
    }
    // Any type other than RateReservation, including a null type, builds this plain reservation
    // request without a rating.
    return new HttpRequestBuilder(RESERVATION, context)
        .injectIdAsUrlSegment("{id}", (int) reservationId)
        .build();
  }

  /** An updated reservation is stored before the response is posted. */
  public void onAnswer(JSONObject answer, ReservationDataProvider reservations, EventBus bus)
      throws JSONException {
    // A rating's answer body is not read; only the event below follows it.
    if (type == CarReservationHandlingType.UpdateReservation) {
      reservations.storeReservation(answer);
    }
    // The event carries only the request type, not the answer.
    bus.post(new CarReservationHandlingResponse(type));
  }

  public enum CarReservationHandlingType {
    RateReservation,
    UpdateReservation
  }
}
