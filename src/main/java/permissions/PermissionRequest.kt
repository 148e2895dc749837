package permissions

import android.app.Activity
import permissions.b_2

class PermissionRequest(
        val activity: Activity,
        val permissions: Array<String>,
        val handler: b_2
) : n6.a_2(), b_2.a_2 {

    init {
        // Registration happens at construction, so the handler already holds this object before
        // d() asks it to act.
        handler.c(permissions, this)
    }

    override fun d() {
        handler.b(permissions)
    }

    override fun a(result: ArrayList<Boolean>) {
        a.toList().forEach { (it as n6.b_2.a_2).a(result) }
    }
}
