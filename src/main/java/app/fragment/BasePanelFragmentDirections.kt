/*
 * Builds the NavDirections for the base panel's action to the in-app checkpoint screen, with the
 * survey stored as a serializable "survey" argument. The private constructor leaves only the
 * companion factory.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R
import com.sysarel.fleetapi.model.CheckpointSurvey

/** The actions that leave the base panel. */
class BasePanelFragmentDirections private constructor() {

    companion object {
        fun actionBasePanelFragmentToInAppCheckpointFragment(survey: CheckpointSurvey): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_basePanelFragment_to_inAppCheckpointFragment
                override val arguments = Bundle().apply { putSerializable("survey", survey) }
            }
    }
}
