/*
 * Copies whatever text the title view shows at click time through the host activity's
 * copyToClipboard, passing the color_copied string id. Nothing happens if mainActivity() returns
 * null.
 */
package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment

class CopyColorHexListener(private val fragment: ColorPickerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mainActivity()?.copyToClipboard(R.string.color_copied, fragment.binding.titleText.text.toString())
    }
}
