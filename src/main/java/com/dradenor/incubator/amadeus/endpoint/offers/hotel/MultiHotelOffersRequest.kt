/*
 * Carries the access token and ordered query parameter list for a multi-hotel offers request.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.hotel

import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken

import unnamed.QueryParam

data class MultiHotelOffersRequest(
    val accessToken: AccessToken,
    val queryParams: List<QueryParam>
)
