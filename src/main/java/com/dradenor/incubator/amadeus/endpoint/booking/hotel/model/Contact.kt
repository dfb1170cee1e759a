/*
 * Serializable contact holding a phone number and an email, both strings.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class Contact(
        val phone: String,
        val email: String
)
