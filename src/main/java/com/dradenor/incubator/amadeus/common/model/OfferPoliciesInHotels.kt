/*
 * Serializable model pairing a payment type string with its list of cancellation terms.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
 data class OfferPoliciesInHotels(val paymentType: String, val cancellations : List<OfferCancellation>)
