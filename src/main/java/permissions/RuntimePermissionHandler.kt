/*
 * Callers pair the two methods by passing the same permission array to each. Results come back as
 * a list of Booleans, true for each granted permission.
 */
package permissions

/**
 * Runtime permission handler: [attachListener] attaches the listener that gets the results for a
 * set of permissions, [handleRuntimePermissions] asks for them.
 */
interface RuntimePermissionHandler {
    fun handleRuntimePermissions(permissions: Array<String>)

    fun attachListener(permissions: Array<String>, listener: Listener)

    /** Receives one granted flag per asked permission. */
    interface Listener {
        fun onPermissionsResult(result: ArrayList<Boolean>)
    }
}
