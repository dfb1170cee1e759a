/*
 * Serializable itinerary with an optional duration string and segment list, each null when absent.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Itinerary(
    val duration: String? = null,
    val segments: List<SearchSegment>? = null
)
