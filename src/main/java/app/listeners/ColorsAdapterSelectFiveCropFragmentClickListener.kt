package app.listeners

import android.view.View
import app.palette.ExtractedColorAdapter
import com.yalantis.ucrop.UCropFragment

// Mode 0 drives the colors adapter; any other mode forwards to the crop fragment.
class ColorsAdapterSelectFiveCropFragmentClickListener(private val target: Any, private val mode: Int) :
    View.OnClickListener {
    /**
     * Mode 0 selects color format 5. For any other mode the target must be a UCropFragment, or the
     * cast throws.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> (target as ExtractedColorAdapter).setColorFormat(5)
            else -> UCropFragment.j(target as UCropFragment, view)
        }
    }
}
