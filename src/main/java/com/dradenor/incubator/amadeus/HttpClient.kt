/*
 * Builds one top-level Ktor HttpClient for the package to share: every request is limited to 15
 * seconds, headers are logged with Authorization masked, and JSON bodies go through
 * kotlinx.serialization.
 */
package com.dradenor.incubator.amadeus

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * In milliseconds, so 15000 is 15 seconds.
 */
private const val RequestTimeoutMillis = 15000L

val httpClient = HttpClient {

    install(HttpTimeout) {
        // The limit covers the whole call, from sending the request to reading the response.
        requestTimeoutMillis = RequestTimeoutMillis
    }

    install(Logging) {
        logger = Logger.DEFAULT
        // Headers only, with Authorization masked: bodies carry the client secret and the token.
        level = LogLevel.HEADERS
        sanitizeHeader { header -> header == HttpHeaders.Authorization }
    }

    install(ContentNegotiation) {
        json(
            Json {
                prettyPrint = true
                // Lenient parsing accepts looser JSON in responses, such as unquoted keys, and
                // prettyPrint only shapes outgoing bodies.
                isLenient = true
            }
        )
    }
}
