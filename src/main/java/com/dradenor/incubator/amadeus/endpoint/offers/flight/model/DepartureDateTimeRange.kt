/*
 * Holds a departure date and time as plain strings, serializable with kotlinx.serialization.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class DepartureDateTimeRange(
    val date: String,
    val time: String
)
