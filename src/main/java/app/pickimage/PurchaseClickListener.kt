/*
 * Hides the purchase content layout in MainActivity's binding through ViewUtils.hide whenever the
 * listener fires, whichever view was clicked.
 */
package app.pickimage

import android.view.View
import utils.ViewUtils
import color.palette.pantone.photo.editor.ui.activity.MainActivity

internal class PurchaseClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The purchase screen's close button hides it.
        ViewUtils.hide(activity.binding.purchaseParent.contentLayout, true)
    }
}
