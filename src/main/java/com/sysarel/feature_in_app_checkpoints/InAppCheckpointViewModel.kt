package com.sysarel.feature_in_app_checkpoints

import androidx.lifecycle.ViewModel
import com.sysarel.fleetapi.api.FleetApiClient
import com.sysarel.uikit.UiKit
import org.json.JSONObject

/** Sends the answers of a checkpoint survey to the backend. */
class InAppCheckpointViewModel : ViewModel() {

    val uiKit = UiKit

    /** onError gets what failed: an ApiException carries the backend's answer. */
    fun sendSurveyAnswers(id: Long, stars: Int, comment: String, onSuccess: () -> Unit, onError: (Any?) -> Unit) {
        val answers = JSONObject().put("stars", stars).put("comment", comment)
        FleetApiClient.request("POST", "checkpoints/surveys/$id/answers", answers, {}, { onSuccess() }, onError)
    }
}
