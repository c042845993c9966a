/*
 * Process-wide state. init stores the instance host used to build the base URL, and the setters
 * keep at most one credential per API version for callers to read back.
 */
package com.sysarel.fleetapi.configuration

import android.content.Context

/** The fleet backend instance and the credentials sent to each API version. */
object ApiConfiguration {

    enum class ApiVersion { VERSION_3, VERSION_4 }

    private val credentials = mutableMapOf<ApiVersion, Credential>()
    private var instance: String? = null

    fun init(context: Context?, instance: String) {
        this.instance = instance
    }

    /** The instance's host serves the API. */
    fun getBaseUrl(): String = "https://$instance/"

    fun setAuthentication(version: ApiVersion, type: Credential.AuthenticationType, token: String?) {
        // A null token removes that version's credential instead of storing one.
        if (token == null) credentials.remove(version) else credentials[version] = Credential(type, token)
    }

    /**
     * The one-argument form always targets VERSION_4 with the bearer type.
     */
    fun setAuthentication(token: String?) =
        setAuthentication(ApiVersion.VERSION_4, Credential.AuthenticationType.BEARER, token)

    fun getAuthentication(version: ApiVersion): Credential? = credentials[version]

    fun clearAuthentication() = credentials.clear()
}
