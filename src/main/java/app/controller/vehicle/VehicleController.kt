/*
 * Builds a cold Observable around FleetApiClient.call and the parsing. Nothing is fetched until
 * subscription, and the work then runs on the io scheduler.
 */
package app.controller.vehicle

import app.vehicle.VehicleBase
import com.sysarel.fleetapi.api.FleetApiClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/** Fetches vehicles from the backend. */
object VehicleController {

    fun getVehicleById(vehicleId: Long): Observable<VehicleBase> =
        Observable.fromCallable { VehicleBase(JSONObject(FleetApiClient.call("GET", "vehicles/$vehicleId"))) }
            .subscribeOn(Schedulers.io())
}
