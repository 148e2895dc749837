package app.listeners

import android.widget.CompoundButton
import color.palette.pantone.photo.editor.ui.views.StartFragment
import com.appodeal.ads.TestActivity

// Mode 0 syncs the start screen's switch to the activity; any other mode updates the test screen.
class CheckedChangeListener(private val target: Any, private val mode: Int) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            // Mode 0 needs a StartFragment target, reads enableSwitch instead of isChecked, and
            // does nothing when mainActivity() returns null.
            0 -> (target as StartFragment).let {
                it.mainActivity()?.highRes = it.binding.enableSwitch.isChecked
            }
            else -> (target as TestActivity).c = isChecked
        }
    }
}
