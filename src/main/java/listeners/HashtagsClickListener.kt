/*
 * Copies hashtags to the clipboard through MainActivity, which also gets the message to show.
 */
package listeners

import android.view.View
import androidx.fragment.app.Fragment
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity

/** Copies the hashtags to the clipboard. */
class HashtagsClickListener(private val fragment: Fragment, private val hashtags: String) :
    View.OnClickListener {
    /**
     * Does nothing when the fragment is detached or its activity is not MainActivity.
     */
    override fun onClick(view: View?) {
        (fragment.activity as? MainActivity)?.copyToClipboard(R.string.hashtags_copied, hashtags)
    }
}
