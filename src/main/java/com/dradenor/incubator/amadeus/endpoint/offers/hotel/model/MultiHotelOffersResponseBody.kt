/*
 * Holds the list of hotel offer searches in a multi-hotel offers response and converts it to and
 * from JSON text with the default kotlinx Json settings.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.hotel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class MultiHotelOffersResponseBody(
    val data: List<HotelOfferSearch>,
) {

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    companion object {
        fun fromJson(json: String): MultiHotelOffersResponseBody {
            // The default Json rejects keys not declared on the model, so any extra field in the
            // input makes decoding throw.
            return Json.decodeFromString(json)
        }
    }
}
