/*
 * Bundles an access token with the query parameters for an airport-and-city search request.
 */
package com.dradenor.incubator.amadeus.endpoint.airport

import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken

import unnamed.QueryParam

data class AirportAndCitySearchRequest(
    val accessToken: AccessToken,
    val queryParams: List<QueryParam>
)
