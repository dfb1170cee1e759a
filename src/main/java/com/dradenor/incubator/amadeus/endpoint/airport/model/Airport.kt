/*
 * Models entries of the airport and city search's data list. Defaults let a partial entry decode,
 * so callers get empty strings or a default GeoCode instead of a failure. self and analytics stay
 * null when absent.
 */
package com.dradenor.incubator.amadeus.endpoint.airport.model

import com.dradenor.incubator.amadeus.common.model.GeoCode
import kotlinx.serialization.Serializable

/**
 * One location record of the airport and city search; what a record may lack decodes to its
 * default.
 */
@Serializable
data class Airport(
    val type: String = "",
    val subType: String = "",
    val name: String = "",
    val detailedName: String = "",
    val id: String = "",
    val self: AirportLocationSelf? = null,
    val timeZoneOffset: String = "",
    val iataCode: String = "",
    val geoCode: GeoCode = GeoCode(),
    val address: AirportAddress = AirportAddress(),
    val analytics: Analytics? = null
)

/**
 * Filled from a location entry's address object; each field falls back to an empty string.
 */
@Serializable
data class AirportAddress(
    val cityName: String = "",
    val cityCode: String = "",
    val countryName: String = "",
    val countryCode: String = "",
    val regionCode: String = ""
)
