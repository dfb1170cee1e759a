/*
 * Requests an OAuth2 token by posting form fields to the TEST host's token path and wraps the
 * outcome in a CallResult. A successful response body is deserialized into AccessToken. Any other
 * status has its body text parsed into an AmadeusError. Thrown failures other than cancellation
 * also become an error. The work runs on the Unconfined dispatcher.
 */
package com.dradenor.incubator.amadeus.endpoint.accesstoken

import com.dradenor.incubator.amadeus.httpClient
import com.dradenor.incubator.amadeus.common.CallResult
import com.dradenor.incubator.amadeus.common.Envs
import com.dradenor.incubator.amadeus.common.SingleUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AmadeusError

class GetAccessTokenUseCase(
    private val dispatcher: Dispatchers,
    private val getAccessTokenRequest: GetAccessTokenRequest,
) : SingleUseCase<CallResult<AccessToken>> {
    companion object {
        /**
         * Always built from Envs.TEST, whatever environment the caller uses.
         */
        private val tokenUrl = Envs.TEST.hostUrl + "/v1/security/oauth2/token"
        const val AccessTokenGrantType = "client_credentials"
    }

    override suspend fun doWork(): CallResult<AccessToken> = withContext(dispatcher.Unconfined) {
        try {
            val response = httpClient.submitForm(
                url = tokenUrl,
                formParameters = Parameters.build {
                    // The labeled this is needed because inside Parameters.build the receiver is
                    // the builder. Fields are appended in list order, and a repeated key adds
                    // another value for that key.
                    this@GetAccessTokenUseCase.getAccessTokenRequest.formParams.forEach {
                        append(it.key, it.value)
                    }
                }
            )
            // isSuccess is true for 200 through 299; for example a 401 takes the error branch with
            // its body text.
            return@withContext if (response.status.isSuccess()) {
                CallResult.Success(response.body<AccessToken>())
            } else {
                CallResult.Error(AmadeusError.fromErrorJsonString(response.bodyAsText()))
            }
        } catch (t: Throwable) {
            // Cancellation propagates; network, parse or any other thrown failure becomes
            // CallResult.Error instead.
            if (t is CancellationException) throw t
            t.printStackTrace()
            return@withContext CallResult.Error(
                AmadeusError.fromException(t)
            )
        }
    }
}
