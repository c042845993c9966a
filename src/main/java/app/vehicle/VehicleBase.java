package app.vehicle;

import org.json.JSONException;
import org.json.JSONObject;

/** A vehicle as the backend answers it. */
public class VehicleBase {

  private final long vehicleId;

  public VehicleBase(JSONObject json) throws JSONException {
    vehicleId = json.getLong("vehicleId");
  }

  public long getVehicleId() {
    return vehicleId;
  }
}
