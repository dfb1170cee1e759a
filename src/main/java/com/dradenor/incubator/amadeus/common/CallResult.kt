/*
 * Callers branch on these two cases with a when that needs no else branch, as the example and
 * tests do.
 */
package com.dradenor.incubator.amadeus.common

import unnamed.AmadeusError

/**
 * The outcome of one call: the decoded value, or the errors that came back instead.
 */
sealed class CallResult<out T> {
    data class Success<out T>(val value: T) : CallResult<T>()

    /**
     * Holds no value, so it serves as the result of any call.
     */
    data class Error(val error: AmadeusError) : CallResult<Nothing>()
}
