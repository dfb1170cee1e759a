/*
 * Serializable pairing of a maximum flight offer count with flight filters.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

/**
 * kotlinx serialization uses these property names as the encoded keys.
 */
@Serializable
data class SearchCriteria(
    val maxFlightOffers: Long,
    val flightFilters: FlightFilters,
)
