/*
 * Kotlinx-serializable model holding an optional aircraft code.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.flight.model

import kotlinx.serialization.Serializable

/**
 * The null default lets input omit code.
 */
@Serializable
data class Aircraft(
    val code: String? = null,
)
