/*
 * Reads and writes rows of the EpHotelsByCityTb table, each holding a request, a response and
 * creation and update timestamps, through SQLDelight on a suspending driver. Reads return Query
 * objects that map columns 0 to 3 in that order into a caller-chosen type. Each write awaits the
 * driver and then notifies listeners on the table name, so live queries registered on that name
 * re-run.
 */
package com.dradenor.incubator.amadeus

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class EpHotelsByCityTbQueries(
  driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
  /**
   * SELECT * relies on the table's column order matching the four mapper arguments. The !! calls
   * throw a NullPointerException if any column in a row is null.
   */
  public fun <T : Any> selectAll(mapper: (
    request: String,
    response: String,
    created_timestamp: Long,
    update_timestamp: Long,
  ) -> T): Query<T> = Query(754110848, arrayOf("EpHotelsByCityTb"), driver, "EpHotelsByCityTb.sq",
      "selectAll", """
  |SELECT *
  |FROM EpHotelsByCityTb
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Uses the generic overload with the row constructor, so both overloads share one SQL text and
   * query id.
   */
  public fun selectAll(): Query<EpHotelsByCityTb> = selectAll { request, response, created_timestamp,
      update_timestamp ->
    EpHotelsByCityTb(
      request,
      response,
      created_timestamp,
      update_timestamp
    )
  }

  /**
   * The key is stored in SelectLastQuery and bound on each execute, so every re-run after a
   * notification looks up the same request.
   */
  public fun <T : Any> selectLast(request: String, mapper: (
    request: String,
    response: String,
    created_timestamp: Long,
    update_timestamp: Long,
  ) -> T): Query<T> = SelectLastQuery(request) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * The lambda parameter is named request_ so that it does not shadow the function's request
   * argument.
   */
  public fun selectLast(request: String): Query<EpHotelsByCityTb> = selectLast(request) { request_,
      response, created_timestamp, update_timestamp ->
    EpHotelsByCityTb(
      request_,
      response,
      created_timestamp,
      update_timestamp
    )
  }

  /**
   * The row's fields are bound to placeholders 0 to 3 in the same order as the column list.
   */
  public suspend fun insert(EpHotelsByCityTb: EpHotelsByCityTb) {
    driver.execute(1464260126, """
        |INSERT INTO EpHotelsByCityTb(
        |  request,
        |  response,
        |  created_timestamp,
        |  update_timestamp
        |)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, EpHotelsByCityTb.request)
          bindString(1, EpHotelsByCityTb.response)
          bindLong(2, EpHotelsByCityTb.created_timestamp)
          bindLong(3, EpHotelsByCityTb.update_timestamp)
        }.await()
    // Runs only after await returns, so re-queried observers see the new row.
    notifyQueries(1464260126) { emit ->
      emit("EpHotelsByCityTb")
    }
  }

  /**
   * Only response and update_timestamp change, and created_timestamp is kept. For example, a row
   * created at 100 and updated at 500 is still removed by prune(100). Every row with this request
   * is updated, not only the one selectLast returns.
   */
  public suspend fun update(
    response: String,
    update_timestamp: Long,
    request: String,
  ) {
    // Matches request exactly. If no row matches, nothing changes and no error is raised.
    driver.execute(1809206318, """
        |UPDATE EpHotelsByCityTb
        |SET response=?, update_timestamp=? WHERE request=?
        """.trimMargin(), 3) {
          bindString(0, response)
          bindLong(1, update_timestamp)
          bindString(2, request)
        }.await()
    notifyQueries(1809206318) { emit ->
      emit("EpHotelsByCityTb")
    }
  }

  public suspend fun prune(created_timestamp: Long) {
    // The bound is inclusive: prune(100) also removes a row created at exactly 100.
    driver.execute(192367525, """DELETE FROM EpHotelsByCityTb WHERE created_timestamp<=?""", 1) {
          bindLong(0, created_timestamp)
        }.await()
    notifyQueries(192367525) { emit ->
      emit("EpHotelsByCityTb")
    }
  }

  /**
   * This removes every row with this request, including older rows that selectLast would not
   * return.
   */
  public suspend fun delete(request: String) {
    driver.execute(1312594192, """DELETE FROM EpHotelsByCityTb WHERE request=?""", 1) {
          bindString(0, request)
        }.await()
    notifyQueries(1312594192) { emit ->
      emit("EpHotelsByCityTb")
    }
  }

  public suspend fun deleteAll() {
    // The statement has no placeholders, so the parameter count is 0 and no binder is passed.
    driver.execute(2111377009, """DELETE FROM EpHotelsByCityTb""", 0).await()
    notifyQueries(2111377009) { emit ->
      emit("EpHotelsByCityTb")
    }
  }

  private inner class SelectLastQuery<out T : Any>(
    public val request: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // Listeners are keyed by the table name that every write in this class emits, so any insert,
      // update, prune or delete re-runs this query.
      driver.addListener("EpHotelsByCityTb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("EpHotelsByCityTb", listener = listener)
    }

    /**
     * Matches request exactly. Of all matching rows, only the one with the highest
     * update_timestamp is returned, and no match gives an empty result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1902917271, """
    |SELECT *
    |FROM EpHotelsByCityTb
    |WHERE request = ?
    |ORDER BY update_timestamp
    |DESC LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, request)
    }

    override fun toString(): String = "EpHotelsByCityTb.sq:selectLast"
  }
}
