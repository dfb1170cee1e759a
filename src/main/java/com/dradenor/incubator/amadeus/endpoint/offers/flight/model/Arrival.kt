/*
 * Carries iataCode, terminal and at as plain strings that kotlinx.serialization can encode and
 * decode.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Arrival(
    val iataCode: String,
    val terminal: String = "",
    val at: String
)
