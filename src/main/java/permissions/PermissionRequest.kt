/*
 * Registers with the handler as listener at construction; d() asks the handler to handle the
 * permissions, and onPermissionsResult passes the boolean results on.
 */
package permissions

import android.app.Activity

class PermissionRequest(
        val activity: Activity,
        val permissions: Array<String>,
        val handler: RuntimePermissionHandler
) : n6.a_2(), RuntimePermissionHandler.Listener {

    init {
        handler.attachListener(permissions, this)
    }

    override fun d() {
        handler.handleRuntimePermissions(permissions)
    }

    override fun onPermissionsResult(result: ArrayList<Boolean>) {
        a.toList().forEach { it.a(result) }
    }
}
