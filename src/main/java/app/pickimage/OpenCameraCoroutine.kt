/*
 * Requests the camera permission through kpermissions' suspend API and waits for the user's
 * answer. If it is granted, the activity's nav host moves to the camera screen. Any other answer
 * shows a cancelable dialog with the camera rationale text.
 */
package app.pickimage

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import app.navigation.CameraNavAction
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.PermissionStatus as PermissionResult
import com.fondesa.kpermissions.coroutines.sendSuspend
import color.palette.pantone.photo.editor.R

internal class OpenCameraCoroutine(private val activity: PickImageActivity) {
    /**
     * Must run inside a coroutine; it suspends until the permission result arrives.
     */
    suspend fun openCamera() {
        val permissionRequest = activity.permissionsBuilder(Manifest.permission.CAMERA).build()

        val permissionResult = permissionRequest.sendSuspend()

        // Only one permission is requested, so first() is its status; denied, permanently denied
        // and rationale-required all take the dialog branch.
        when (permissionResult.first()) {
            is PermissionResult.Granted -> {
                val action = CameraNavAction()
                val navController = activity.findNavController(R.id.nav_host_fragment)
                navController.navigate(action)
            }
            else -> {
                val builder = AlertDialog.Builder(activity)
                builder.setCancelable(true)
                builder.setMessage(R.string.permission_camera_rationable)
                builder.show()
            }
        }
    }
}
