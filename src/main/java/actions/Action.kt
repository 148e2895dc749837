package actions

/**
 * A deferred action run for its effect: Kotlin's function type, the same one the overlay's
 * CloseAction and SaveAction extend.
 */
typealias Action = () -> Unit
