/*
 * Shows one centred TextView, created in code instead of inflated, filled from the
 * reservation_conclusion_title string with the reservation id as its format argument.
 */
package app.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.R

/** Concludes a reservation after its rating. */
class ReservationConclusionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            // requireArguments throws when no arguments were set, and a missing reservationId key
            // reads as 0.
            text = getString(R.string.reservation_conclusion_title, requireArguments().getLong("reservationId"))
        }
}
