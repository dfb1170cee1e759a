/*
 * Serializable checked-bag allowance; a missing weight decodes as zero and a missing unit as null.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class IncludedCheckedBags(
    val weight: Int = 0,
    val weightUnit: String? = null
)
