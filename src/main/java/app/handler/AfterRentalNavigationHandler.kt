/*
 * Starts the after-rental flow by logging the id and navigating the activity's panel nav host to
 * the rating screen. The id goes along as the long argument reservationId, the key
 * FiveStarRatingFragmentDirections also uses.
 */
package app.handler

import android.app.Activity
import android.os.Bundle
import androidx.navigation.Navigation
import app.R
import app.common.FleetLocalConfig
import app.model.Reservation
import app.model.UserAccount
import app.tracking.AnalyticsWrapper
import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import com.sysarel.fleetapi.repository.reservation.LatLng
import com.sysarel.lib_logger.WunderLogger

/** Leads the user through the screens after a rental: the rating of the reservation. */
object AfterRentalNavigationHandler {

    fun startAfterRentalFlow(
        activity: Activity,
        reservationId: Long,
        reservation: Reservation,
        userPosition: LatLng?,
        user: UserAccount,
        analytics: AnalyticsWrapper,
        remoteConfig: CustomerConfiguration,
        localConfig: FleetLocalConfig,
        log: WunderLogger,
    ) {
        log.debug("after rental flow for reservation $reservationId")
        val arguments = Bundle().apply { putLong("reservationId", reservationId) }
        // This goes to the destination id directly, not through an action. findNavController
        // throws if the activity has no such view or that view has no NavController, so call it
        // only once the panel nav host exists.
        Navigation.findNavController(activity, R.id.nav_host_fragment_panel).navigate(R.id.ratingFragment, arguments)
    }
}
