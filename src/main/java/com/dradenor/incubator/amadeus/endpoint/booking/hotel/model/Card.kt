/*
 * Serializable card data, with number and expiry kept as plain strings.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class Card(
        val vendorCode: String,
        val cardNumber: String,
        val expiryDate: String
)
