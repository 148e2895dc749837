// Stand-in for kpermissions' PermissionRequest in the shape the app's permission request uses
// (results as granted flags); the served kpermissions 3.3.0 has another shape. Called members only.
package n6

interface b_2 {
    /** Listener of a request's results. */
    interface a_2 {
        fun a(result: ArrayList<Boolean>)
    }
}
