/*
 * Defines the database handle that the DAOs and tests query through, with one query group per
 * table, built over any SqlDriver. Schema is asynchronous, so its create must be awaited before
 * use, as the tests do.
 */
package com.dradenor.incubator.amadeus

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dradenor.incubator.amadeus.amadeusapi.DatabaseImpl

/**
 * Written by hand in place of sqldelight's generated interface; DatabaseImpl implements it.
 */
interface Database : SuspendingTransacter {
  val accessTokenTbQueries: AccessTokenTbQueries

  val epHotelsByCityTbQueries: EpHotelsByCityTbQueries

  companion object {
    val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
      get() = DatabaseImpl.Schema

    /**
     * Database(driver) reads like a constructor call but returns a DatabaseImpl.
     */
    operator fun invoke(driver: SqlDriver): Database = DatabaseImpl(driver)
  }
}
