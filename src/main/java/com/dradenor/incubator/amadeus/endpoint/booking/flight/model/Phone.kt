/*
 * Serializable phone number split into country calling code and number, each optional and
 * defaulting to null.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.flight.model

@kotlinx.serialization.Serializable
data class Phone(
    val countryCallingCode: String? = null,
    val number: String? = null
)
