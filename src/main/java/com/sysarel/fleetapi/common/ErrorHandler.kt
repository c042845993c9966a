package com.sysarel.fleetapi.common

import com.sysarel.fleetapi.api.ApiException
import org.json.JSONObject

/** Reads the message that the backend put in an error answer. */
object ErrorHandler {

    class Result(val error: String?)

    fun handleResponse(response: Any): Result {
        val body = (response as? ApiException)?.body
        val json = runCatching { JSONObject(body ?: "") }.getOrNull()
        return Result(if (json == null || json.isNull("message")) null else json.getString("message"))
    }
}
