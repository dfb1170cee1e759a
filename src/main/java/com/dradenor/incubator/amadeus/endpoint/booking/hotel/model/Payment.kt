/*
 * Serializable payment of a method string plus a Card, both required when decoded.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val method: String,
    val card: Card
)
