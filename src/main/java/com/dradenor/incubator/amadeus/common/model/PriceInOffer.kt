/*
 * Serializable price record: currency, base and total kept as strings, plus nested variations.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceInOffer(
    val currency: String,
    val base: String,
    val total: String,
    val variations: VariationsInGetOffer,
)
