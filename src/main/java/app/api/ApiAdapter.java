package app.api;

import android.os.Handler;
import android.os.Looper;

import app.controller.vehicle.VehicleController;
import app.vehicle.VehicleBase;

import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Callback style access to the backend for the screens. */
@Singleton
public class ApiAdapter {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final WunderLogger log;

  @Inject
  public ApiAdapter(WunderLogger log) {
    this.log = log;
  }

  /** Hands the vehicle, or null when it could not be fetched, to the callback on the main thread. */
  public void getVehicle(long vehicleId, OnFetchVehicle callback) {
    VehicleController.INSTANCE.getVehicleById(vehicleId).subscribe(
        vehicle -> mainHandler.post(() -> callback.onFetch(vehicle)),
        error -> {
          log.error(error);
          mainHandler.post(() -> callback.onFetch(null));
        });
  }

  public interface OnFetchVehicle {
    void onFetch(VehicleBase vehicle);
  }
}
