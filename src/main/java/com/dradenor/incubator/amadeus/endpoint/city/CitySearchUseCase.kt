/*
 * Queries the city reference-data endpoint for cities matching a country code, keyword and result
 * limit, authorized by the given access token. doWork sends one GET request and turns each outcome
 * into a CallResult: the parsed body on success, a parsed error payload otherwise, or an error
 * built from any thrown exception except cancellation.
 */
package com.dradenor.incubator.amadeus.endpoint.city

import com.dradenor.incubator.amadeus.common.CallResult
import com.dradenor.incubator.amadeus.common.Envs
import com.dradenor.incubator.amadeus.common.SingleUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import com.dradenor.incubator.amadeus.endpoint.city.model.CitySearchResponseBody
import com.dradenor.incubator.amadeus.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AmadeusError
import unnamed.QueryParam

class CitySearchUseCase(
    private val dispatcher: Dispatchers,
    private val accessToken: AccessToken,
    private val countryCode: QueryParam.CountryCode,
    private val keyword: QueryParam.Keyword,
    private val max: QueryParam.Max
) : SingleUseCase<CallResult<CitySearchResponseBody>> {

    companion object {
        /**
         * Built once for the class from the TEST environment host, so every instance queries that
         * host.
         */
        private val citiesUrl: String = "${Envs.TEST.hostUrl}/v1/reference-data/locations/cities"
    }

    override suspend fun doWork(): CallResult<CitySearchResponseBody> {
        return withContext(Dispatchers.Unconfined) {
            try {
                val queryParams: List<QueryParam> = listOf(countryCode, keyword, max)
                val response: HttpResponse = httpClient.get(citiesUrl) {
                    url {
                        // Parameters are appended in list order: country code, keyword, then max.
                        queryParams.forEach { queryParam ->
                            parameters.append(queryParam.key, queryParam.value)
                        }
                    }
                    header(HttpHeaders.Authorization, accessToken.authorization)
                }
                // isSuccess accepts only 2xx statuses; any other status reads the body as text and
                // parses it as an error payload.
                if (response.status.isSuccess()) {
                    CallResult.Success(response.body<CitySearchResponseBody>())
                } else {
                    CallResult.Error(AmadeusError.fromErrorJsonString(response.bodyAsText()))
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stays cancelled instead of reporting
                // an Error result.
                if (e is CancellationException) throw e
                e.printStackTrace()
                CallResult.Error(AmadeusError.fromException(e))
            }
        }
    }

}
