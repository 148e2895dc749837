package app.listeners

import android.view.View
import app.palette.ExtractedColorAdapter
import com.yalantis.ucrop.UCropFragment

// Mode 0 drives the colors adapter; any other mode forwards to the crop fragment.
class ColorsAdapterSelectTwoCropFragmentClickListener(private val target: Any, private val mode: Int) :
        View.OnClickListener {
    /**
     * The target's type must fit the mode: an ExtractedColorAdapter for 0, a UCropFragment
     * otherwise. A mismatch throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> (target as ExtractedColorAdapter).setColorFormat(2)
            else -> UCropFragment.m(target as UCropFragment, view)
        }
    }
}
