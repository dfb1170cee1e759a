/*
 * Data class holding a list of cabin restrictions, encoded and decoded through
 * kotlinx.serialization.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class FlightFilters(
    val cabinRestrictions: List<CabinRestriction>,
)
