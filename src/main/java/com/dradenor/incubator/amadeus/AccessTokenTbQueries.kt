/*
 * Reads and writes AccessTokenTb rows through a SQLDelight driver. Each read comes in two forms: a
 * generic one that takes a mapper over the eleven columns, and one that passes that mapper the
 * AccessTokenTb constructor. insert binds a row's fields to the INSERT statement, awaits it, then
 * notifies listeners on the AccessTokenTb table so that live selectAll and selectLast queries run
 * again.
 */
package com.dradenor.incubator.amadeus

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class AccessTokenTbQueries(
  driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
  /**
   * Columns are read by position, so the indexes hold only while SELECT * returns columns in the
   * mapper's parameter order; every column except expires_in is asserted non-null with !!, so a
   * NULL there throws.
   */
  public fun <T : Any> selectAll(mapper: (
    access_token: String,
    application_name: String,
    client_id: String,
    expires_in: Long?,
    scope: String,
    state: String,
    token_type: String,
    type: String,
    username: String,
    authorization: String,
    created_timestamp: Long
  ) -> T): Query<T> = Query(-23270383, arrayOf("AccessTokenTb"), driver, "AccessTokenTb.sq", "selectAll",
      """
  |SELECT *
  |FROM AccessTokenTb
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!
    )
  }

  public fun selectAll(): Query<AccessTokenTb> = selectAll { access_token, application_name,
      client_id, expires_in, scope, state, token_type, type, username, authorization,
      created_timestamp ->
    AccessTokenTb(
      access_token,
      application_name,
      client_id,
      expires_in,
      scope,
      state,
      token_type,
      type,
      username,
      authorization,
      created_timestamp
    )
  }

  /**
   * Sorting on created_timestamp descending and keeping one row returns the newest token: with
   * rows stamped 100 and 200, only the 200 row comes back, and an empty table yields no rows.
   */
  public fun <T : Any> selectLast(mapper: (
    access_token: String,
    application_name: String,
    client_id: String,
    expires_in: Long?,
    scope: String,
    state: String,
    token_type: String,
    type: String,
    username: String,
    authorization: String,
    created_timestamp: Long
  ) -> T): Query<T> = Query(-721064410, arrayOf("AccessTokenTb"), driver, "AccessTokenTb.sq", "selectLast",
      """
  |SELECT *
  |FROM AccessTokenTb
  |ORDER BY created_timestamp
  |DESC LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!
    )
  }

  public fun selectLast(): Query<AccessTokenTb> = selectLast { access_token, application_name,
      client_id, expires_in, scope, state, token_type, type, username, authorization,
      created_timestamp ->
    AccessTokenTb(
      access_token,
      application_name,
      client_id,
      expires_in,
      scope,
      state,
      token_type,
      type,
      username,
      authorization,
      created_timestamp
    )
  }

  /**
   * The parameter shares the class name, so inside this method AccessTokenTb means the row being
   * inserted.
   */
  public suspend fun insert(AccessTokenTb: AccessTokenTb) {
    driver.execute(-1131401939, """
    |INSERT INTO AccessTokenTb(
    |  access_token,
    |  application_name,
    |  client_id,
    |  expires_in,
    |  scope,
    |  state,
    |  token_type,
    |  type,
    |  username,
    |  authorization,
    |  created_timestamp
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 11) {
      // Indexes 0 to 10 match the eleven placeholders in order; a null expires_in is stored as SQL
      // NULL.
      bindString(0, AccessTokenTb.access_token)
      bindString(1, AccessTokenTb.application_name)
      bindString(2, AccessTokenTb.client_id)
      bindLong(3, AccessTokenTb.expires_in)
      bindString(4, AccessTokenTb.scope)
      bindString(5, AccessTokenTb.state)
      bindString(6, AccessTokenTb.token_type)
      bindString(7, AccessTokenTb.type)
      bindString(8, AccessTokenTb.username)
      bindString(9, AccessTokenTb.authorization)
      bindLong(10, AccessTokenTb.created_timestamp)
    }.await()
    // This runs only after await returns, so listeners re-query once the row is stored, and a
    // failing insert throws before any notice.
    notifyQueries(-1131401939) { emit ->
      emit("AccessTokenTb")
    }
  }
}
