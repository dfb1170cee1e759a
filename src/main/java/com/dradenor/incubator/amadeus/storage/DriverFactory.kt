/*
 * Lets callers obtain a SqlDriver without knowing the platform; creation may suspend.
 */
package com.dradenor.incubator.amadeus.storage

import app.cash.sqldelight.db.SqlDriver

interface DriverFactory {
    suspend fun createDriver(): SqlDriver
}
