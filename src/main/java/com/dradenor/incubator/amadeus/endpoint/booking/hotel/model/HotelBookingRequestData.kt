/*
 * Serializable booking payload pairing one offer id with the guest list and the payment list, both
 * sent alongside it.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("MemberVisibilityCanBePrivate")
data class HotelBookingRequestData(
    val offerId: String,
    val guests: List<Guest>,
    val payments: List<Payment>,
)
