/*
 * Holds one price as currency, total and base, all kept as strings, serializable through
 * kotlinx.serialization.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class TravelerPricingPrice(
	val currency: String,
	val total: String,
	val base: String,
)
