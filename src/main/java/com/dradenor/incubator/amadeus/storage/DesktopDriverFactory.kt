/*
 * Opens a SQLite file through JDBC and builds the generated schema on it, awaiting that step
 * before returning the driver.
 */
package com.dradenor.incubator.amadeus.storage

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import com.dradenor.incubator.amadeus.Database

class DesktopDriverFactory : DriverFactory {
    override suspend fun createDriver(): SqlDriver {
        val driver: SqlDriver = JdbcSqliteDriver(DB_FILE)
        Database.Schema.create(driver).await()
        return driver
    }

    companion object {
        /**
         * The relative file name is resolved against the process working directory, so the
         * database location depends on where the app starts.
         */
        private const val DB_FILE = "jdbc:sqlite:amadeus_api.db"
    }
}
