/*
 * Wraps an aircraft code string so kotlinx.serialization can encode and decode it.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class Aircraft(
    val code: String
)
