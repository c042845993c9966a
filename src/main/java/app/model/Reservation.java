package app.model;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** A car reservation as the backend answers it. */
public class Reservation {

  private final int id;
  private final long carId;
  private final Long openCallSuccessfulTime;
  private final boolean ended;

  public Reservation(JSONObject json) throws JSONException {
    id = json.getInt("id");
    carId = json.getLong("carId");
    openCallSuccessfulTime =
        json.isNull("openCallSuccessfulTime") ? null : json.getLong("openCallSuccessfulTime");
    ended = json.optBoolean("ended", false);
  }

  public static boolean equalAttributes(Reservation a, Reservation b) {
    return a == b || (a != null && b != null && a.id == b.id && a.carId == b.carId
        && Objects.equals(a.openCallSuccessfulTime, b.openCallSuccessfulTime)
        && a.ended == b.ended);
  }

  public int getId() {
    return id;
  }

  public long getCarId() {
    return carId;
  }

  /** When the car was opened for this reservation, or null when it never was. */
  public Long getOpenCallSuccessfulTime() {
    return openCallSuccessfulTime;
  }

  public boolean isEnded() {
    return ended;
  }
}
