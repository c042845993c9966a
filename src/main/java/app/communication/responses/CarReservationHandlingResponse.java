package app.communication.responses;

import app.communication.requests.CarReservationHandlingRequest.CarReservationHandlingType;

/** Posted on the EventBus when a reservation request was answered. */
public class CarReservationHandlingResponse {

  public final CarReservationHandlingType requestType;

  public CarReservationHandlingResponse(CarReservationHandlingType requestType) {
    this.requestType = requestType;
  }
}
