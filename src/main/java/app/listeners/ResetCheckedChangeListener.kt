/*
 * Acts as a paywall on the start switch: any toggle turns it back off and opens the purchase
 * screen.
 */
package app.listeners

import android.widget.CompoundButton
import color.palette.pantone.photo.editor.ui.views.StartFragment

class ResetCheckedChangeListener(private val fragment: StartFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.binding.enableSwitch.isChecked = false
        fragment.mainActivity().let {
            it?.showPurchaseScreen()
        }
    }
}
