/*
 * On show, opens a bottom sheet dialog fully expanded, skipping the collapsed state and letting it
 * be hidden.
 */
package app.listeners

import android.content.DialogInterface
import android.widget.FrameLayout
import color.palette.pantone.photo.editor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
val dialog = di as BottomSheetDialog
val bottomSheet =
    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
// The !! throws if the dialog has no design_bottom_sheet view.
BottomSheetBehavior.from(bottomSheet!!).run {
    state = BottomSheetBehavior.STATE_EXPANDED
    skipCollapsed = true
    isHideable = true
}
    }
}
