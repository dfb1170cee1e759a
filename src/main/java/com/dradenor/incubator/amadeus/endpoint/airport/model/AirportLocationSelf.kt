/*
 * Serializable link record: an href and the list of method names given for it.
 */
package com.dradenor.incubator.amadeus.endpoint.airport.model

import kotlinx.serialization.Serializable

@Serializable
data class AirportLocationSelf(
    val href: String,
    val methods: List<String>
)
