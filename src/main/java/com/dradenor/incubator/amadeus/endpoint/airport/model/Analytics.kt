/*
 * Serializable wrapper carrying only the travelers part of airport analytics.
 */
package com.dradenor.incubator.amadeus.endpoint.airport.model

import kotlinx.serialization.Serializable

@Serializable
data class Analytics(
    val travelers: TravelersAnalytics
)
