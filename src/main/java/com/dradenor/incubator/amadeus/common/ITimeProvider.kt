/*
 * Lets storage take its clock as a lambda, as tests do with fixed times; the system clock keeps
 * millisecond precision inside the Duration.
 */
package com.dradenor.incubator.amadeus.common

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun interface ITimeProvider {
    /**
     * The time elapsed since the Unix epoch.
     */
    fun epochSeconds(): Duration
}

/**
 * Reads the system clock.
 */
object SystemTimeProvider : ITimeProvider {
    override fun epochSeconds(): Duration = System.currentTimeMillis().milliseconds
}
