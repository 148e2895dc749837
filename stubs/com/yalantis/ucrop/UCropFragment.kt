// Stand-in for uCrop's crop fragment (uCrop is served only as 2.2.0, which has no UCropFragment):
// only the click handlers the app's shared listeners call. The app shows the crop screen as an
// activity (UCropActivity), never as this fragment, and the stand-in crop screen has no state
// tabs (aspect ratio, rotation, scale) for these handlers to switch.
package com.yalantis.ucrop

import android.view.View
import androidx.fragment.app.Fragment

class UCropFragment : Fragment() {
    companion object {
        @JvmStatic
        fun j(fragment: UCropFragment, view: View?) = Unit

        @JvmStatic
        fun k(fragment: UCropFragment, view: View?) = Unit

        @JvmStatic
        fun l(fragment: UCropFragment, view: View?) = Unit

        @JvmStatic
        fun m(fragment: UCropFragment, view: View?) = Unit
    }
}
