/*
 * Wraps a confirmation reply of metadata, offers and shared dictionaries, and converts it to and
 * from JSON with the default kotlinx Json instance.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight

import com.dradenor.incubator.amadeus.common.model.MetaWithCount
import com.dradenor.incubator.amadeus.endpoint.offers.flight.model.FlightOffer
import com.dradenor.incubator.amadeus.endpoint.offers.flight.model.FlightOffersDictionaries
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
public data class FlightOffersConfirmationResponse(
    val meta: MetaWithCount,
    val data: List<FlightOffer>,
    val dictionaries: FlightOffersDictionaries
) {
    public fun toJson(): String = Json.encodeToString<FlightOffersConfirmationResponse>(this)

    public companion object {
        // Default Json settings make unknown keys or missing required fields throw a
        // SerializationException rather than give back a partial object.
        public fun fromJson(json: String): FlightOffersConfirmationResponse =
            Json.decodeFromString<FlightOffersConfirmationResponse>(json)
    }
}
