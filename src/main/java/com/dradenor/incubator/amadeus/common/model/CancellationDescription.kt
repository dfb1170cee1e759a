/*
 * Serializable wrapper carrying one string, text, exactly as received.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class CancellationDescription(
    val text: String
)
