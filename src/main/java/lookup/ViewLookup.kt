/*
 * Searches only below root, so root itself is never returned, even when its id matches.
 */
package lookup

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    /** The view with this id in root's tree, or null. */
    fun find(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
