/*
 * Carries one text field with a fixed default, and converts it to and from JSON using the default
 * Json settings.
 */
package com.dradenor.incubator.amadeus.endpoint.booking.flight

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class FlightBookingResponseBody(
    val data: String = "response flight booking"
) {
    fun toJson(): String  {
        // Default Json omits properties equal to their defaults, so an instance built with no
        // arguments encodes as {}.
        return Json.encodeToString(this)
    }
    companion object {
        fun fromJson(json: String): FlightBookingResponseBody {
            // A missing data key decodes to the default text, but under default settings an
            // unknown key makes decoding throw.
            return Json.decodeFromString(serializer(), json)
        }
    }
}
