/*
 * Holds one AccessTokenTb table row, fields in column order; expires_in is the only nullable
 * field.
 */
package com.dradenor.incubator.amadeus

data class AccessTokenTb(
    val access_token: String,
    val application_name: String,
    val client_id: String,
    val expires_in: Long?,
    val scope: String,
    val state: String,
    val token_type: String,
    val type: String,
    val username: String,
    val authorization: String,
    val created_timestamp: Long
)
