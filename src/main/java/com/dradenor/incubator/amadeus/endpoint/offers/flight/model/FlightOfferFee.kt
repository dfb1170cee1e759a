/*
 * Serializable fee entry that pairs an amount, kept as a string rather than a number, with a type
 * string.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class FlightOfferFee(
    val amount: String,
    val type: String,
)
