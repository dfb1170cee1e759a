/*
 * Serializable first and last name pair; each field is optional and defaults to null when absent.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.flight.model

@kotlinx.serialization.Serializable
data class Name(
    val firstName: String? = null,
    val lastName: String? = null,
)
