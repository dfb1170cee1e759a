/*
 * Bundles an access token with the id of the offer to fetch.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.hotel

import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken

data class GetOfferRequest(
	val accessToken: AccessToken,
	val offerId: String,
)
