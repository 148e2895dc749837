package app.pickimage

import android.view.View
import app.utils.ViewUtils
import color.palette.pantone.photo.editor.ui.activity.MainActivity

internal class PurchaseClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Shows the purchase screen on any click; this listener never hides it.
        ViewUtils.setViewVisible(activity.binding.purchaseParent.purchaseScreen, true)
    }
}
