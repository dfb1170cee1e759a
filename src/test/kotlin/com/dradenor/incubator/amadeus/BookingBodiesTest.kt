/*
 * Round-trips booking bodies through JSON. The hotel and flight answers use their own fromJson and
 * toJson, and the hotel request uses the serializer with the default Json. Each round trip is
 * checked by data class equality.
 */
package com.dradenor.incubator.amadeus

import com.dradenor.incubator.amadeus.endpoint.booking.flight.FlightBookingResponseBody
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.Card
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.Contact
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.Guest
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.HotelBookingRequestBody
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.HotelBookingRequestData
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.HotelBookingResponseBody
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.Name
import com.dradenor.incubator.amadeus.endpoint.booking.hotel.model.Payment
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BookingBodiesTest {

    @Test
    fun `booking bodies give the same values back through JSON`() {
        // The line break inside the raw string falls between a key and its value, where JSON
        // allows whitespace, so the text still parses.
        val hotelAnswer = """{"data":[{"type":"hotel-booking","id":"XD_8138319951754","providerConfirmationId":
            "8138319951754","associatedRecords":[{"reference":"QVH2BX","originSystemCode":"GDS"}]}]}"""
        val hotel = HotelBookingResponseBody.fromJson(hotelAnswer)
        // single() also asserts that there is exactly one booking and one associated record.
        assertEquals("QVH2BX", hotel.data.single().associatedRecords.single().reference)
        assertEquals(hotel, HotelBookingResponseBody.fromJson(hotel.toJson()))

        // Here data is a plain string, not a list as in the hotel answer.
        val flight = FlightBookingResponseBody.fromJson("""{"data":"booked"}""")
        assertEquals("booked", flight.data)
        assertEquals(flight, FlightBookingResponseBody.fromJson(flight.toJson()))

        val request = HotelBookingRequestBody(
            HotelBookingRequestData(
                offerId = "NRPQNQBOJM",
                guests = listOf(Guest(Name("MR", "BOB", "SMITH"), Contact("+33679278416", "bob.smith@email.com"))),
                payments = listOf(Payment("creditCard", Card("VI", "4151289722471370", "2027-08")))
            )
        )
        // Encoded and decoded with the default Json configuration, not through the fromJson and
        // toJson helpers used for the answers.
        val requestJson = Json.encodeToString(HotelBookingRequestBody.serializer(), request)
        assertEquals(request, Json.decodeFromString(HotelBookingRequestBody.serializer(), requestJson))
    }
}
