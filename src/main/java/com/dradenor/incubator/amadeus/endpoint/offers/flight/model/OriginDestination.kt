/*
 * Serializable value pairing an id, an origin and a destination location code, and a departure
 * time range; property names serve as serialized keys.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class OriginDestination(
    val id: String,
    val originLocationCode: String,
    val destinationLocationCode: String,
    val departureDateTimeRange: DepartureDateTimeRange,
)
