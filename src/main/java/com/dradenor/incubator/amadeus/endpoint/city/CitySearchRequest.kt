/*
 * Pairs an access token with the query parameters of a city search request.
 */
package com.dradenor.incubator.amadeus.endpoint.city

import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken

import unnamed.QueryParam

data class CitySearchRequest(
    val accessToken: AccessToken,
    val queryParams: List<QueryParam>
)
