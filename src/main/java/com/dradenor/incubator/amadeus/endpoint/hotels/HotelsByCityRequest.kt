/*
 * Holds the access token and query parameters for a hotels-by-city lookup request.
 */
package com.dradenor.incubator.amadeus.endpoint.hotels

import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken

import unnamed.QueryParam

data class HotelsByCityRequest(
    val accessToken: AccessToken,
    val queryParams: List<QueryParam>
)
