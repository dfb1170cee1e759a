/*
 * Serializable itinerary pairing a duration string with its ordered list of segments.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Itinerary(
    val duration: String,
    val segments: List<Segment>
)
