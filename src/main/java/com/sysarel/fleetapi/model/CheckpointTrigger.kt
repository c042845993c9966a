package com.sysarel.fleetapi.model

/** The moments that can show a checkpoint survey. */
enum class CheckpointTrigger { RIDE_ENDED }
