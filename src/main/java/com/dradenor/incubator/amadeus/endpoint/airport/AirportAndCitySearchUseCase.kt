/*
 * Sends one authenticated GET to the test host's locations endpoint, filtered by the given keyword
 * and subtype, and returns the outcome as a CallResult. A 2xx response is decoded into
 * AirportSearchResponseBody, another status has its body text parsed as an error, and a thrown
 * failure becomes an error result.
 */
package com.dradenor.incubator.amadeus.endpoint.airport

import com.dradenor.incubator.amadeus.common.CallResult
import com.dradenor.incubator.amadeus.common.Envs
import com.dradenor.incubator.amadeus.common.SingleUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import com.dradenor.incubator.amadeus.endpoint.airport.model.AirportSearchResponseBody
import com.dradenor.incubator.amadeus.httpClient

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.AmadeusError
import unnamed.QueryParam

class AirportAndCitySearchUseCase(
    private val dispatcher: Dispatchers,
    private val accessToken: AccessToken,
    private val keyword: QueryParam.Keyword,
    private val subType: QueryParam.SubType
) : SingleUseCase<CallResult<AirportSearchResponseBody>> {

    companion object {
        /**
         * Built once from the TEST environment, so every instance queries that host.
         */
        private val locationsUrl = Envs.TEST.hostUrl + "/v1/reference-data/locations"
    }

    /**
     * The Unconfined dispatcher starts the work in the caller's thread up to its first suspension.
     */
    override suspend fun doWork(): CallResult<AirportSearchResponseBody> = withContext(dispatcher.Unconfined){
        try {
            val queryParams = listOf(keyword, subType)
            val response: HttpResponse = httpClient.request {

                url(locationsUrl)

                // This block adds to the URL set just above, so the base path must be set first.
                url {
                    // append adds values and does not replace them, so a repeated key would appear
                    // twice in the query.
                    queryParams.forEach { param ->
                        parameters.append(param.key, param.value)
                    }
                }

                // Authorization
                header(HttpHeaders.Authorization, accessToken.authorization)

                method = HttpMethod.Get

            }
            // isSuccess is true only for status codes 200 through 299.
            if (response.status.isSuccess()) {
                CallResult.Success(response.body<AirportSearchResponseBody>())
            } else {
                CallResult.Error(AmadeusError.fromErrorJsonString(response.bodyAsText()))
            }
        } catch (e: Throwable) {
            // Any throwable but cancellation, including network and parsing failures, becomes an
            // error result instead of propagating to the caller.
            if (e is CancellationException) throw e
            e.printStackTrace()
            CallResult.Error(AmadeusError.fromException(e))
        }
    }

}
