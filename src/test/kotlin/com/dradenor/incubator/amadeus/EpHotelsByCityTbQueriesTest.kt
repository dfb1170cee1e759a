/*
 * Exercises the hotels-by-city cache queries in order on the desktop database: insert, lookup by
 * request, update, prune by timestamp and delete.
 */
package com.dradenor.incubator.amadeus

import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import com.dradenor.incubator.amadeus.storage.DesktopDriverFactory
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EpHotelsByCityTbQueriesTest {

    @Test
    fun `hotels-by-city responses are cached, found, updated and pruned`() = runBlocking {
        DesktopDriverFactory().createDriver().use { driver ->
            val queries = Database(driver).epHotelsByCityTbQueries
            // Clears the table first, since rows from earlier runs would break the selectAll
            // check.
            queries.deleteAll()
            val near = EpHotelsByCityTb("cityCode=PAR&radius=5", "near", 100, 100)
            val far = EpHotelsByCityTb("cityCode=PAR&radius=50", "far", 200, 200)
            val other = EpHotelsByCityTb("cityCode=NCE&radius=5", "nice", 300, 300)
            listOf(near, far, other).forEach { queries.insert(it) }

            assertEquals(far, queries.selectLast(far.request).awaitAsOneOrNull())
            queries.update("nearer", 400, near.request)
            assertEquals(near.copy(response = "nearer", update_timestamp = 400), queries.selectLast(near.request).awaitAsOneOrNull())

            // The test expects prune(200) to drop near (100, then updated to 400) and far (200,
            // 200) and to keep other (300, 300). So prune goes by the third column, with 200
            // included.
            queries.prune(200)
            assertEquals(listOf(other), queries.selectAll().awaitAsList())
            queries.delete(other.request)
            assertEquals(null, queries.selectLast(other.request).awaitAsOneOrNull())
        }
    }
}
