/*
 * Serializable record of an IATA code and time text, with terminal falling back to a default when
 * input omits it.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Departure(
    val iataCode: String,
    val terminal: String = "",
    val at: String
)
