package com.sysarel.feature_in_app_checkpoints

import androidx.compose.runtime.MutableState
import com.sysarel.uikit.model.button.ButtonType

/** One rating button of the survey: its star value, whether it is chosen, and its style. */
class RatingModel(
    val star: Int,
    val selected: MutableState<Boolean>,
    val buttonType: MutableState<ButtonType>,
)
