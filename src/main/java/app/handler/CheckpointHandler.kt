/*
 * Requests the checkpoint for a trigger, sending the enum's name as the query value, and routes
 * the result to one of three callbacks.
 */
package app.handler

import com.sysarel.fleetapi.api.FleetApiClient
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.CheckpointTrigger
import org.json.JSONObject

/** Asks the backend whether a survey waits at a checkpoint. */
object CheckpointHandler {

    fun getCheckpoint(
        trigger: CheckpointTrigger,
        onSurvey: (CheckpointSurvey) -> Unit,
        onNoSurvey: () -> Unit,
        onError: () -> Unit,
    ) {
        FleetApiClient.request("GET", "checkpoints?trigger=${trigger.name}", null,
            { if (it.isBlank()) null else CheckpointSurvey(JSONObject(it)) },
            { if (it == null) onNoSurvey() else onSurvey(it) },
            { onError() })
    }
}
