package com.sysarel.fleetapi.common

/** Builds the API URLs; the system property fleet.baseUrl replaces the built-in base URL. */
object UrlChangeHandler {

    const val BASE_URL_PROPERTY = "fleet.baseUrl"

    fun getV3Url(baseUrl: String): String =
        (System.getProperty(BASE_URL_PROPERTY) ?: baseUrl).trimEnd('/') + "/api/v3"
}
