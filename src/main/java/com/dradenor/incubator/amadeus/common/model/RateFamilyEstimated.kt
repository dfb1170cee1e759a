/*
 * Serializable record of two required strings, code and type, via kotlinx serialization.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class RateFamilyEstimated(
    val code: String,
    val type: String
)
