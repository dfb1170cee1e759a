/*
 * Serializable record whose startDate, endDate and base stay plain unparsed strings.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeInOfferInGetOffer(
    val startDate: String,
    val endDate: String,
    val base: String
)
