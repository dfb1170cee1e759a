/*
 * Declares a suspending operation whose results arrive as a Flow of R.
 */
package com.dradenor.incubator.amadeus.common

import kotlinx.coroutines.flow.Flow

interface FlowUseCaseSource<R> {
    suspend fun doWork(): Flow<R>
}
