/*
 * Models a flight offers reply holding metadata, offers and dictionaries; toJson and fromJson
 * round-trip it through the default kotlinx Json instance.
 */
package com.dradenor.incubator.amadeus.endpoint.offers.flight

import com.dradenor.incubator.amadeus.common.model.MetaWithCount
import com.dradenor.incubator.amadeus.endpoint.offers.flight.model.FlightOffer
import com.dradenor.incubator.amadeus.endpoint.offers.flight.model.FlightOffersDictionaries
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
public data class FlightOffersResponse(
    val meta: MetaWithCount,
    val data: List<FlightOffer>,
    val dictionaries: FlightOffersDictionaries
) {
    /**
     * Output is compact single-line JSON, since the default Json instance does not pretty-print.
     */
    public fun toJson(): String = Json.encodeToString<FlightOffersResponse>(this)

    public companion object {
        public fun fromJson(json: String): FlightOffersResponse =
            Json.decodeFromString<FlightOffersResponse>(json)
    }
}
