package com.sysarel.fleetapi.repository.reservation

/** A position in degrees. */
class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
