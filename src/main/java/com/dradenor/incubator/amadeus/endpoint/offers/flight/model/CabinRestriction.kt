/*
 * Serializable record pairing a cabin and coverage value with a list of origin-destination ids.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class CabinRestriction(
    val cabin: String,
    val coverage: String,
    val originDestinationIds: List<String>
)
