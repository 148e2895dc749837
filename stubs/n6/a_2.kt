// Stand-in for kpermissions' BasePermissionRequest in the shape the app's permission request
// uses: it keeps the request's listeners in [a]; [d] sends the request. Called members only.
package n6

abstract class a_2 : b_2 {
    val a: MutableSet<b_2.a_2> = linkedSetOf()

    abstract fun d()
}
