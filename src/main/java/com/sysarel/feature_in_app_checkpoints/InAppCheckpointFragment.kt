package com.sysarel.feature_in_app_checkpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.sysarel.fleetapi.model.CheckpointSurvey

/** Shows the survey of its argument; closing or answering it goes back to the base panel. */
class InAppCheckpointFragment : Fragment() {

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val survey = requireArguments().getSerializable("survey") as CheckpointSurvey
        return ComposeView(requireContext()).apply {
            // the app's top bar is drawn over the panels: the survey starts below it
            requireActivity().findViewById<View>(R.id.topbar)?.let { setPadding(0, it.layoutParams.height, 0, 0) }
            setContent { InAppSurveyView(model = survey, onClose = ::backToBasePanel, onSuccess = ::backToBasePanel) }
        }
    }

    private fun backToBasePanel() {
        NavHostFragment.findNavController(this).popBackStack(R.id.basePanelFragment, false)
    }
}
