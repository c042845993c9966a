package com.sysarel.fleetapi.configuration

/** A token and how it is sent. */
class Credential(val type: AuthenticationType, val token: String) {

    enum class AuthenticationType { BEARER }

    fun header(): String = when (type) {
        AuthenticationType.BEARER -> "Bearer $token"
    }
}
