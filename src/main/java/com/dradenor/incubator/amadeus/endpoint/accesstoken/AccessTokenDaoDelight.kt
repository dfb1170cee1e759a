/*
 * Stores and reads access tokens through the SQLDelight queries on accessTokenTbQueries,
 * converting between the AccessToken model and AccessTokenTb rows. Writes stamp each row with the
 * current time in whole seconds; reads await the async query and map rows back with toModel.
 */
package com.dradenor.incubator.amadeus.endpoint.accesstoken

import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import com.dradenor.incubator.amadeus.AccessTokenTb
import com.dradenor.incubator.amadeus.Database
import com.dradenor.incubator.amadeus.common.ITimeProvider
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.toModel

class AccessTokenDaoDelight(
    private val database: Database,
    private val timeProvider: ITimeProvider
) : IAccessTokenDao {
    override suspend fun insert(accessToken: AccessToken) {
        // The provider's epoch time, truncated to whole seconds, goes to toTable together with the
        // token.
        database.accessTokenTbQueries.insert(
            accessToken.toTable(timeProvider.epochSeconds().inWholeSeconds)
        )
    }

    /**
     * Null when selectLast returns no row.
     */
    override suspend fun lastOrNull(): AccessToken? =
        database.accessTokenTbQueries
            .selectLast()
            .awaitAsOneOrNull()?.toModel()

    /**
     * Empty list when the table holds no rows.
     */
    override suspend fun all(): List<AccessToken> =
        database.accessTokenTbQueries
            .selectAll()
            .awaitAsList().map(AccessTokenTb::toModel)
}
