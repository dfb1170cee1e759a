/*
 * Ties a SqlDelight driver to the Database interface. The suspending transacter base and both
 * query holders are built on that same driver. Schema, at version 1, creates the access-token and
 * hotels-by-city tables that those query holders read and write.
 */
package com.dradenor.incubator.amadeus.amadeusapi

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dradenor.incubator.amadeus.AccessTokenTbQueries
import com.dradenor.incubator.amadeus.Database
import com.dradenor.incubator.amadeus.EpHotelsByCityTbQueries

internal class DatabaseImpl(
  driver: SqlDriver,
) : SuspendingTransacterImpl(driver), Database {
  /**
   * Each holder receives the same driver that is passed to the transacter base.
   */
  override val accessTokenTbQueries: AccessTokenTbQueries = AccessTokenTbQueries(driver)

  override val epHotelsByCityTbQueries: EpHotelsByCityTbQueries =
      EpHotelsByCityTbQueries(driver)

  /**
   * Version 1 is the only version; create runs its two statements in order, awaiting each before
   * the next starts.
   */
  public object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> =
        QueryResult.AsyncValue {
      // IF NOT EXISTS lets create run on a database that already has the table; access_token is
      // the key, and expires_in is the only column allowed to be null.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS AccessTokenTb (
          |  access_token TEXT NOT NULL,
          |  application_name TEXT NOT NULL,
          |  client_id TEXT NOT NULL,
          |  expires_in INTEGER,
          |  scope TEXT NOT NULL,
          |  state TEXT NOT NULL,
          |  token_type TEXT NOT NULL,
          |  type TEXT NOT NULL,
          |  username TEXT NOT NULL,
          |  authorization TEXT NOT NULL,
          |  created_timestamp INTEGER NOT NULL,
          |  PRIMARY KEY (access_token)
          |)
          """.trimMargin(), 0).await()
      // With request as the primary key, each distinct request string holds at most one response
      // row.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS EpHotelsByCityTb (
          |  request TEXT NOT NULL,
          |  response TEXT NOT NULL,
          |  created_timestamp INTEGER NOT NULL,
          |  update_timestamp INTEGER NOT NULL,
          |  PRIMARY KEY (request)
          |)
          """.trimMargin(), 0).await()
    }

    // The body is empty, so a version change runs no statements and the callbacks are not invoked.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
    }
  }
}
