/*
 * A one-shot suspending contract: callers simply await doWork's result.
 */
package com.dradenor.incubator.amadeus.common

/**
 * doWork suspends until it yields exactly one R, unlike the Flow-based source.
 */
interface SingleUseCase<R> {

    suspend fun doWork(): R
}
