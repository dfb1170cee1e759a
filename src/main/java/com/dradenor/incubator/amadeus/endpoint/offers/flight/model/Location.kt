/*
 * Serializable pair of city and country codes; defaults let decoding skip missing fields.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val cityCode: String = "",
    val countryCode: String = ""
)
