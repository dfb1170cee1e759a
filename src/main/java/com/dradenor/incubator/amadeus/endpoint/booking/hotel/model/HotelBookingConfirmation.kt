/*
 * Serializable booking confirmation; no property has a default, so each field must be present when
 * decoding.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class HotelBookingConfirmation(
    val type: String,
    val id: String,
    val providerConfirmationId: String,
    val associatedRecords: List<AssociatedRecord>
)
