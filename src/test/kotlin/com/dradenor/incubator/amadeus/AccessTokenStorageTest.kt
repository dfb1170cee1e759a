/*
 * Checks the token DAO on SQLite: that a token persists across drivers on the desktop database,
 * and which token resolves as newest. Each test makes tokens with random ids, so rows left in the
 * file by earlier runs cannot match them.
 */
package com.dradenor.incubator.amadeus

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import com.dradenor.incubator.amadeus.common.SystemTimeProvider
import com.dradenor.incubator.amadeus.endpoint.accesstoken.AccessTokenDaoDelight
import com.dradenor.incubator.amadeus.endpoint.accesstoken.ResolveAccessTokenUseCaseSource
import com.dradenor.incubator.amadeus.endpoint.accesstoken.model.AccessToken
import com.dradenor.incubator.amadeus.storage.DesktopDriverFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

class AccessTokenStorageTest {

    /**
     * Only the random accessToken tells tokens apart, and the equality checks depend on that.
     */
    private fun newToken() = UUID.randomUUID().toString().let {
        AccessToken(accessToken = it, clientId = "client", expiresIn = 1799, tokenType = "Bearer")
    }

    /**
     * Each call gives a fresh, empty in-memory database, and its schema is created and awaited
     * before use.
     */
    private suspend fun inMemoryDatabase() =
        Database(JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { Database.Schema.create(it).await() })

    @Test
    fun `a stored token survives in the database file and is the newest`() = runBlocking {
        val token = newToken()
        DesktopDriverFactory().createDriver().use { driver ->
            val dao = AccessTokenDaoDelight(Database(driver), SystemTimeProvider)
            dao.insert(token)
            assertEquals(token, dao.lastOrNull())
        }
        // The second driver opens after the first was closed. all() is used instead of
        // lastOrNull(), so the check holds whatever else the file stores.
        DesktopDriverFactory().createDriver().use { driver ->
            assertTrue(token in AccessTokenDaoDelight(Database(driver), SystemTimeProvider).all())
        }
    }

    @Test
    fun `the last stored token is resolved, and none when nothing is stored`() = runBlocking {
        val dao = AccessTokenDaoDelight(inMemoryDatabase(), SystemTimeProvider)
        // With an empty table, resolving gives null, which the example treats as the end of its
        // run.
        assertNull(ResolveAccessTokenUseCaseSource(Dispatchers, dao).doWork())
        val first = newToken()
        val second = newToken()
        dao.insert(first)
        dao.insert(second)
        assertEquals(second, ResolveAccessTokenUseCaseSource(Dispatchers, dao).doWork())
        // all() lists the tokens in insert order here.
        assertEquals(listOf(first, second), dao.all())
    }

    @Test
    fun `lastOrNull goes by stored time, not by the order of inserts, and is null on an empty table`() = runBlocking {
        val database = inMemoryDatabase()
        assertNull(AccessTokenDaoDelight(database, SystemTimeProvider).lastOrNull())
        val newer = newToken()
        // The lambdas act as ITimeProvider. The token inserted first is stamped at 200 s and the
        // next at 100 s, so lastOrNull must return the first.
        AccessTokenDaoDelight(database) { 200.seconds }.insert(newer)
        AccessTokenDaoDelight(database) { 100.seconds }.insert(newToken())
        assertEquals(newer, AccessTokenDaoDelight(database, SystemTimeProvider).lastOrNull())
    }
}
