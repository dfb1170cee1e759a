/*
 * Serializable outer envelope that nests the hotel booking payload under a top-level data field.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("MemberVisibilityCanBePrivate")
data class HotelBookingRequestBody(
    val data: HotelBookingRequestData,
)
