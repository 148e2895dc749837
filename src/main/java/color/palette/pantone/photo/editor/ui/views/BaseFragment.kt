package color.palette.pantone.photo.editor.ui.views

import androidx.fragment.app.Fragment
import color.palette.pantone.photo.editor.ui.activity.MainActivity

/** A screen shown in MainActivity's navigation host. */
abstract class BaseFragment : Fragment() {
    /** The hosting MainActivity, or null while the fragment is not attached to it. */
    fun mainActivity(): MainActivity? = activity as? MainActivity
}
