/*
 * Serializable wrapper for one carrier code, which has no default, so decoding requires it.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Operating(
    val carrierCode: String
)
