/*
 * Serializable adult count; adults has no default, so decoding requires that field.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class Guests(
    val adults: Long
)
