/*
 * Gives tests a running AmadeusStandIn and helpers to request an access token from it; first use
 * of the object runs init, so amadeus.host is set before either helper runs.
 */
package com.dradenor.incubator.amadeus

import com.dradenor.incubator.amadeus.common.CallResult
import com.dradenor.incubator.amadeus.endpoint.accesstoken.GetAccessTokenRequest
import com.dradenor.incubator.amadeus.endpoint.accesstoken.GetAccessTokenUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import kotlinx.coroutines.Dispatchers
import stubs.AmadeusStandIn
import unnamed.FormParam

/**
 * Starts the stand-in once on a free port and points Envs at it before any use case reads it.
 */
object StandIn {
    init {
        val server = AmadeusStandIn(0).apply { start() }
        System.setProperty("amadeus.host", server.hostUrl)
    }

    /**
     * Only the secret varies; grant type and client id stay fixed to the use case's and server's
     * defaults.
     */
    fun tokenRequest(secret: String = AmadeusStandIn.DEFAULT_CLIENT_SECRET) = GetAccessTokenRequest(
        listOf(
            FormParam.GrantType(GetAccessTokenUseCase.AccessTokenGrantType),
            FormParam.ClientId(AmadeusStandIn.DEFAULT_CLIENT_ID),
            FormParam.ClientSecret(secret)
        )
    )

    /**
     * The cast throws if doWork returns anything but CallResult.Success, so a failed token call
     * fails the test.
     */
    suspend fun token(): AccessToken =
        (GetAccessTokenUseCase(Dispatchers, tokenRequest()).doWork() as CallResult.Success).value
}
