/*
 * Models the city search answer. meta has no default, so a body without it fails to decode, while
 * a missing data list reads as empty.
 */
package com.dradenor.incubator.amadeus.endpoint.city.model

import com.dradenor.incubator.amadeus.common.model.GeoCode
import com.dradenor.incubator.amadeus.common.model.MetaWithCount
import kotlinx.serialization.Serializable

/**
 * The answer of the city search: the count of cities in meta, the cities in data.
 */
@Serializable
data class CitySearchResponseBody(
    val meta: MetaWithCount,
    val data: List<City> = emptyList()
)

/**
 * One city record; what a record may lack decodes to its default.
 */
@Serializable
data class City(
    val type: String = "",
    val subType: String = "",
    val name: String = "",
    val iataCode: String = "",
    val address: CityAddress = CityAddress(),
    val geoCode: GeoCode = GeoCode()
)

@Serializable
data class CityAddress(
    val countryCode: String = "",
    val stateCode: String? = null
)
