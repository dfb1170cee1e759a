/*
 * Serializable pricing filter holding a list of fare types and a flag for checked bags only.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight.model

import kotlinx.serialization.Serializable

@Serializable
data class PricingOptions(
    val fareType: List<String>,
    val includedCheckedBagsOnly: Boolean,
)
