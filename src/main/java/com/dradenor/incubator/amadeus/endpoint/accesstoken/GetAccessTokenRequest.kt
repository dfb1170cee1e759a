/*
 * Carries the form fields that GetAccessTokenUseCase posts to the token endpoint.
 */
package com.dradenor.incubator.amadeus.endpoint.accesstoken

import unnamed.FormParam

data class GetAccessTokenRequest(
    val formParams: List<FormParam>
)
