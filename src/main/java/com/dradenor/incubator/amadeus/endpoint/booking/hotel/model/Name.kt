/*
 * Serializable person name whose three fields must all be present when decoded.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class Name(
    val title: String,
    val firstName: String,
    val lastName: String
)
