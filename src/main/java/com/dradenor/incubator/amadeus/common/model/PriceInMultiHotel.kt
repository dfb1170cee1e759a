/*
 * Serializable price holding currency, base and total as unparsed strings, plus nested variations.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceInMultiHotel(
    val currency: String,
    val base: String,
    val total: String,
    val variations: VariationsInMultiHotel
)
