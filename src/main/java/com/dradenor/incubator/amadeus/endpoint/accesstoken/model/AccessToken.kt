/*
 * Holds an access-token response decoded with kotlinx.serialization and converts it to and from
 * the AccessTokenTb row type. toTable adds a caller-supplied creation time, and toModel drops that
 * time when reading a row back.
 */
package com.dradenor.incubator.amadeus.endpoint.accesstoken.model

import com.dradenor.incubator.amadeus.AccessTokenTb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the JSON take empty or zero defaults. authorization is built from the
 * earlier fields, so token type "Bearer" with token "abc" gives "Bearer abc".
 */
@Serializable
data class AccessToken(
    @SerialName(value = "access_token")
    val accessToken: String = "",
    @SerialName(value = "application_name")
    val applicationName: String = "",
    @SerialName(value = "client_id")
    val clientId: String = "",
    @SerialName(value = "expires_in")
    val expiresIn: Int = 0,
    val scope: String = "",
    val state: String = "",
    @SerialName(value = "token_type")
    val tokenType: String = "",
    val type: String = "",
    val username: String = "",
    val authorization: String = "$tokenType $accessToken"
) {
    /**
     * Arguments are positional, so their order must match AccessTokenTb's constructor; expiresIn
     * is widened to Long for storage.
     */
    fun toTable(createdTimestamp: Long) = AccessTokenTb(
        accessToken, applicationName, clientId, expiresIn.toLong(),
        scope, state, tokenType, type, username, authorization, createdTimestamp
    )
}

/**
 * The inverse of AccessToken.toTable; the stored time is dropped.
 */
fun AccessTokenTb.toModel() = AccessToken(
    access_token, application_name, client_id, expires_in?.toInt() ?: 0,
    scope, state, token_type, type, username, authorization
)
