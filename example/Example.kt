/*
 * The README's example: requests a token, stores it, resolves it back and runs both searches, as
 * a caller of this library does. Arguments: a keyword (none gives the errors for an empty one) and
 * a country code, FR by default.
 */
package example

import com.dradenor.incubator.amadeus.Database
import com.dradenor.incubator.amadeus.common.CallResult
import com.dradenor.incubator.amadeus.common.SystemTimeProvider
import com.dradenor.incubator.amadeus.endpoint.accesstoken.AccessTokenDaoDelight
import com.dradenor.incubator.amadeus.endpoint.accesstoken.GetAccessTokenRequest
import com.dradenor.incubator.amadeus.endpoint.accesstoken.GetAccessTokenUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.ResolveAccessTokenUseCaseSource
import com.dradenor.incubator.amadeus.endpoint.airport.AirportAndCitySearchUseCase
import com.dradenor.incubator.amadeus.endpoint.city.CitySearchUseCase
import com.dradenor.incubator.amadeus.storage.DesktopDriverFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import stubs.AmadeusStandIn
import unnamed.AmadeusError
import unnamed.FormParam
import unnamed.QueryParam

/**
 * Runs inside runBlocking so the suspending use cases can be awaited from a plain main; each
 * return@runBlocking below ends the whole run.
 */
fun main(args: Array<String>) = runBlocking {
    val keyword = args.getOrElse(0) { "" }
    val countryCode = args.getOrElse(1) { "FR" }
    val request = GetAccessTokenRequest(
        listOf(
            FormParam.GrantType(GetAccessTokenUseCase.AccessTokenGrantType),
            FormParam.ClientId(System.getProperty("amadeus.client.id", AmadeusStandIn.DEFAULT_CLIENT_ID)),
            FormParam.ClientSecret(System.getProperty("amadeus.client.secret", AmadeusStandIn.DEFAULT_CLIENT_SECRET))
        )
    )
    // On Error the issues are printed and main returns, so no token is stored and no search runs.
    val token = when (val result = GetAccessTokenUseCase(Dispatchers, request).doWork()) {
        is CallResult.Success -> result.value
        is CallResult.Error -> return@runBlocking printErrors("Token", result.error)
    }

    // use closes the driver even when the resolve step below returns early.
    DesktopDriverFactory().createDriver().use { driver ->
        val dao = AccessTokenDaoDelight(Database(driver), SystemTimeProvider)
        // Stored first because the resolve step reads the newest stored token from the DAO instead
        // of taking this one; an empty table would resolve to null.
        dao.insert(token)
        // A null here ends the run without any message.
        val resolved = ResolveAccessTokenUseCaseSource(Dispatchers, dao).doWork() ?: return@runBlocking
        println("Token: ${resolved.authorization}")

        val subType = QueryParam.SubType("AIRPORT,CITY")
        // Each search's result is handled on its own, so a failed location search still lets the
        // city search run.
        when (val result = AirportAndCitySearchUseCase(Dispatchers, resolved, QueryParam.Keyword(keyword), subType).doWork()) {
            is CallResult.Success -> result.value.data.forEach { println("Location: ${it.iataCode} ${it.name}") }
            is CallResult.Error -> printErrors("Locations", result.error)
        }
        val country = QueryParam.CountryCode(countryCode)
        when (val result = CitySearchUseCase(Dispatchers, resolved, country, QueryParam.Keyword(keyword), QueryParam.Max(10)).doWork()) {
            is CallResult.Success -> result.value.data.forEach { println("City: ${it.name}") }
            is CallResult.Error -> printErrors("Cities", result.error)
        }
    }
}

/**
 * Prints one line per issue; fallback issues built from plain text or exceptions show status and
 * code as 0.
 */
private fun printErrors(step: String, error: AmadeusError) = error.issues.forEach {
    println("$step error: ${it.status} ${it.code} ${it.title}: ${it.detail}")
}
