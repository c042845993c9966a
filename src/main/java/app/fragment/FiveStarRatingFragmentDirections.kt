/*
 * Builds the NavDirections for the rating screen's action to the reservation conclusion. The id is
 * stored as a long under "reservationId", the key ReservationConclusionFragment reads.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/** The actions that leave the rating screen. */
class FiveStarRatingFragmentDirections private constructor() {

    companion object {
        fun actionRatingFragmentToReservationConclusionFragment(reservationId: Long): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_ratingFragment_to_reservationConclusionFragment
                override val arguments = Bundle().apply { putLong("reservationId", reservationId) }
            }
    }
}
