/*
 * Holds an airport search response, a count-bearing meta block and the airport list, and converts
 * it to and from JSON with the default Json instance and generated serializer.
 */
package com.dradenor.incubator.amadeus.endpoint.airport.model

import com.dradenor.incubator.amadeus.common.model.MetaWithCount
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class AirportSearchResponseBody(
    val meta: MetaWithCount,
    val data: List<Airport>
) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
    companion object {
        /**
         * Default Json throws on malformed text, unknown keys or a missing field, since neither
         * property has a default.
         */
        fun fromJson(json: String): AirportSearchResponseBody {
            return Json.decodeFromString(serializer(), json)
        }
    }
}
