/*
 * Resolves a token from storage alone, with no network call, by loading every stored token and
 * keeping the final one.
 */
package com.dradenor.incubator.amadeus.endpoint.accesstoken

import com.dradenor.incubator.amadeus.common.SingleUseCase
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveAccessTokenUseCaseSource(
    private val dispatcher: Dispatchers,
    private val accessTokenDao: IAccessTokenDao,
) : SingleUseCase<AccessToken?> {
    override suspend fun doWork(): AccessToken? = withContext(dispatcher.Unconfined) {
        // Returns null when nothing is stored; which token counts as final depends on the order
        // all() returns.
        accessTokenDao.all().lastOrNull()
    }
}
