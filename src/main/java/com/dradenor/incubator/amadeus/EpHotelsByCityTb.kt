/*
 * Row shape for EpHotelsByCityTb: a request string, its stored response, and creation and update
 * times.
 */
package com.dradenor.incubator.amadeus

data class EpHotelsByCityTb(
    val request: String,
    val response: String,
    val created_timestamp: Long,
    val update_timestamp: Long,
)
