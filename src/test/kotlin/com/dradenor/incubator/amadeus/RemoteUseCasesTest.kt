package com.dradenor.incubator.amadeus

import com.dradenor.incubator.amadeus.common.CallResult
import com.dradenor.incubator.amadeus.endpoint.accesstoken.GetAccessTokenUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import com.dradenor.incubator.amadeus.endpoint.airport.AirportAndCitySearchUseCase
import com.dradenor.incubator.amadeus.endpoint.airport.model.AirportSearchResponseBody
import com.dradenor.incubator.amadeus.endpoint.city.CitySearchUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import unnamed.AmadeusError
import unnamed.QueryParam
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import stubs.AmadeusStandIn

class RemoteUseCasesTest {

    /**
     * Fails the test unless the result is an Error with exactly one issue, then returns that
     * issue's status.
     */
    private fun statusOf(result: CallResult<*>) =
        assertInstanceOf(CallResult.Error::class.java, result).error.issues.single().status

    @Test
    fun `a token comes back for the client's credentials, and a wrong secret is refused`() = runBlocking {
        // StandIn.tokenRequest() is an argument, so StandIn is initialized before the use case is
        // built.
        val result = GetAccessTokenUseCase(Dispatchers, StandIn.tokenRequest()).doWork()
        val token = assertInstanceOf(CallResult.Success::class.java, result).value as AccessToken
        assertEquals("Bearer ${token.accessToken}", token.authorization)
        assertTrue(token.accessToken.isNotEmpty())

        assertEquals(401, statusOf(GetAccessTokenUseCase(Dispatchers, StandIn.tokenRequest("wrong")).doWork()))
    }

    @Test
    fun `the client's log shows neither the client's secret nor the token`() = runBlocking {
        val logged = StringBuilder()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        // Listens on the java.util.logging logger named for Ktor's HttpClient class; the handler
        // keeps only each record's message.
        val logger = Logger.getLogger(io.ktor.client.HttpClient::class.java.name)
        logger.addHandler(handler)
        try {
            val token = StandIn.token()
            CitySearchUseCase(
                Dispatchers, token, QueryParam.CountryCode("FR"), QueryParam.Keyword("PAR"), QueryParam.Max(1)
            ).doWork()
            // This proves that the handler saw the token call, so the two negative checks below
            // cannot pass on an empty log.
            assertTrue(logged.contains("/v1/security/oauth2/token"))
            assertFalse(logged.contains(AmadeusStandIn.DEFAULT_CLIENT_SECRET))
            assertFalse(logged.contains(token.accessToken))
        } finally {
            // Removing the handler keeps later tests from writing into this builder.
            logger.removeHandler(handler)
        }
    }

    @Test
    fun `airports and cities are found by keyword, and the body survives its JSON form`() = runBlocking {
        val token = StandIn.token()
        val result = AirportAndCitySearchUseCase(
            Dispatchers, token, QueryParam.Keyword("par"), QueryParam.SubType("AIRPORT,CITY")
        ).doWork()
        val body = assertInstanceOf(CallResult.Success::class.java, result).value as AirportSearchResponseBody
        assertEquals(listOf("PAR"), body.data.map { it.iataCode })
        assertEquals("PARIS", body.data.single().address.cityName)
        assertEquals(1L, body.meta.count)
        // After the round trip, only data is compared.
        assertEquals(body.data, AirportSearchResponseBody.fromJson(body.toJson()).data)

        val airports = AirportAndCitySearchUseCase(
            Dispatchers, token, QueryParam.Keyword("M"), QueryParam.SubType("AIRPORT")
        ).doWork()
        val airportCodes = ((airports as CallResult.Success).value).data.map { it.iataCode to it.subType }
        assertEquals(listOf("MUC" to "AIRPORT", "MAD" to "AIRPORT"), airportCodes)
    }

    @Test
    fun `the location search refuses an unknown token and a missing keyword`() = runBlocking {
        val unknown = StandIn.token().copy(authorization = "Bearer unknown")
        val refused = AirportAndCitySearchUseCase(
            Dispatchers, unknown, QueryParam.Keyword("PAR"), QueryParam.SubType("CITY")
        ).doWork()
        assertEquals(401, statusOf(refused))

        val missing = AirportAndCitySearchUseCase(
            Dispatchers, StandIn.token(), QueryParam.Keyword(""), QueryParam.SubType("CITY")
        ).doWork()
        assertEquals(400, statusOf(missing))
    }

    @Test
    fun `cities of one country come back, at most max of them, and errors come back as errors`() = runBlocking {
        val token = StandIn.token()
        // Max(1) caps the answer at one city, however many US cities start with N.
        val result = CitySearchUseCase(
            Dispatchers, token, QueryParam.CountryCode("US"), QueryParam.Keyword("N"), QueryParam.Max(1)
        ).doWork()
        val cities = (result as CallResult.Success).value.data
        assertEquals(listOf("NEW YORK"), cities.map { it.name })
        assertEquals("NY", cities.single().address.stateCode)

        val missing = CitySearchUseCase(
            Dispatchers, token, QueryParam.CountryCode("FR"), QueryParam.Keyword(""), QueryParam.Max(5)
        ).doWork()
        assertEquals(400, statusOf(missing))
    }

    @Test
    fun `text that is no error body still gives an error carrying that text`() {
        // Plain text fails to decode as an error body, so it becomes the detail of the single
        // fallback issue.
        assertEquals("Bad Gateway", AmadeusError.fromErrorJsonString("Bad Gateway").issues.single().detail)
    }
}
