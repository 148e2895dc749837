package errors

/** A value failed its rule. */
class ValidationException(message: String) : Exception(message)
