/*
 * Serializable value pairing a record reference with its origin system code.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable

@Serializable
data class AssociatedRecord(
        val reference: String,
        val originSystemCode: String
)
