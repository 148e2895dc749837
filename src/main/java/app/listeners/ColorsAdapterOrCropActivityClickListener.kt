package app.listeners

import android.view.View
import app.palette.ExtractedColorAdapter
import com.yalantis.ucrop.UCropActivity

// Mode 0 drives the colors adapter; any other mode forwards to the crop screen.
class ColorsAdapterOrCropActivityClickListener(private val target: Any, private val mode: Int) :
        View.OnClickListener {
    /**
     * The target's type must fit the mode: an ExtractedColorAdapter for 0, a UCropActivity
     * otherwise. A mismatch throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> (target as ExtractedColorAdapter).setColorFormat(0)
            else -> UCropActivity.h(target as UCropActivity, view)
        }
    }
}
