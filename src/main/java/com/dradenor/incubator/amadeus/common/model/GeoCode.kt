/*
 * Serializable latitude/longitude pair whose fields default to 0.0 when absent during decoding.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class GeoCode(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
