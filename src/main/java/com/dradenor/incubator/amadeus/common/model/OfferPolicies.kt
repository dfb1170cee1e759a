/*
 * Pairs a payment type string with a list of cancellation entries, and kotlinx.serialization can
 * serialize it.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferPolicies(val paymentType: String, val cancellations: List<OfferCancellation>)
