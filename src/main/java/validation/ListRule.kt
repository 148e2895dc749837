package validation

/** A rule for a list of values: the camera rules' name for [ListCheck]. */
typealias ListRule = ListCheck
