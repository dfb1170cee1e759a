/*
 * Serializable average plus a list of offer changes; a missing average decodes as Average("0").
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class VariationsInGetOffer(
    val average: Average = Average("0"),
    val changes: List<ChangeInOfferInGetOffer>
)
