/*
 * handle passes the exception unchanged to rethrow; the callback decides whether it propagates.
 */
package validation

import errors.ValidationException

/** Hands a failed validation to its callback. */
class ErrorHandler(private val callback: Callback) {
    fun handle(throwable: ValidationException) = callback.rethrow(throwable)

    interface Callback {
        fun rethrow(throwable: ValidationException)
    }
}
