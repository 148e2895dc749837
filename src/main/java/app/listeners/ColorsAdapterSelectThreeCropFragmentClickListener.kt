package app.listeners

import android.view.View
import app.palette.ExtractedColorAdapter
import com.yalantis.ucrop.UCropFragment

// Mode 0 drives the colors adapter; any other mode forwards to the crop fragment.
class ColorsAdapterSelectThreeCropFragmentClickListener(private val target: Any, private val mode: Int) :
        View.OnClickListener {
    /**
     * Mode 0 selects color format 3. For any other mode the target must be a UCropFragment, or the
     * cast throws.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> (target as ExtractedColorAdapter).setColorFormat(3)
            else -> UCropFragment.k(target as UCropFragment, view)
        }
    }
}
