/*
 * Converts the booking response, a list of confirmations, to and from JSON.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.hotel.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class HotelBookingResponseBody(
    val data: List<HotelBookingConfirmation>
) {
    companion object {
        /**
         * The default Json instance throws if the text has unknown keys or lacks data.
         */
        fun fromJson(json: String) : HotelBookingResponseBody = Json.decodeFromString(serializer(), json)
    }
    fun toJson() : String = Json.encodeToString(serializer(), this)
}
