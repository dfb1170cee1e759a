/*
 * Serializable value holding one string, base, with no parsing or validation.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class Average(
    val base: String
)
