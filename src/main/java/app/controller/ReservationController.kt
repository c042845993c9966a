/*
 * Requests one reservation of a user through FleetApiClient.request. It passes a parser that turns
 * the answer text into a Reservation, along with both callbacks.
 */
package app.controller

import app.model.Reservation
import com.sysarel.fleetapi.api.FleetApiClient
import org.json.JSONObject

/** Fetches a user's reservations from the backend. */
object ReservationController {

    fun getReservation(
        userId: Long,
        reservationId: Long,
        onSuccess: (Reservation) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        FleetApiClient.request("GET", "users/$userId/reservations/$reservationId", null,
            { Reservation(JSONObject(it)) }, onSuccess, onError)
    }
}
