/*
 * Holds an offer text together with its lang string, and kotlinx.serialization can serialize it.
 */
package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferDescription(val text: String, val lang: String)
