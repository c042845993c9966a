/*
 * A process-wide holder whose getRemoteConfig returns the fallback until fetchRemoteConfig
 * succeeds. A successful fetch stores the config before calling onSuccess.
 */
package com.sysarel.businesscomponents.configuration

import com.sysarel.fleetapi.api.FleetApiClient
import org.json.JSONObject

/** The customer's remote configuration; a fallback serves until a fetch succeeds. */
object CustomerConfiguration {

    data class App(val shortRegistration: Boolean)

    data class RemoteConfig(val app: App)

    private val fallbackConfig = RemoteConfig(App(shortRegistration = false))
    private var remoteConfig: RemoteConfig? = null

    fun getRemoteConfig(): RemoteConfig = remoteConfig ?: fallbackConfig

    fun fetchRemoteConfig(onError: (Throwable) -> Unit, onSuccess: (RemoteConfig) -> Unit) {
        // A missing app or shortRegistration key fails the parse and reaches onError, leaving the
        // stored config unchanged.
        FleetApiClient.request("GET", "configuration", null, {
            RemoteConfig(App(JSONObject(it).getJSONObject("app").getBoolean("shortRegistration")))
        }, {
            remoteConfig = it
            onSuccess(it)
        }, onError)
    }
}
