/*
 * Serializable guest pairing a Name with a Contact; both are required when decoding.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class Guest(
    val name: Name,
    val contact: Contact
)
