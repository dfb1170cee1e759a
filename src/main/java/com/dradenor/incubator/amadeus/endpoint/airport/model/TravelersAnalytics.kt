/*
 * Holds one whole-number score as a data class that kotlinx.serialization can encode and decode.
 */
package com.dradenor.incubator.amadeus.endpoint.airport.model

import kotlinx.serialization.Serializable

@Serializable
data class TravelersAnalytics(val score: Long)
