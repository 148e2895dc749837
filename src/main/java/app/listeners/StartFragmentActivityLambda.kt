/*
 * On click, opens the purchase screen of the start fragment's main activity, if attached.
 */
package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.StartFragment

class StartFragmentActivityLambda(private val fragment: StartFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mainActivity()?.showPurchaseScreen()
    }
}
