/*
 * Storage contract for access tokens: insert one, read the most recent, or read all.
 */
package com.dradenor.incubator.amadeus.endpoint.accesstoken

import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken

interface IAccessTokenDao {
    suspend fun insert(accessToken: AccessToken)
    suspend fun lastOrNull(): AccessToken?
    suspend fun all(): List<AccessToken>
}
