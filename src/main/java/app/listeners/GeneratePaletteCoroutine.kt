/*
 * Extracts up to five colors from a bitmap and paints them onto the five color swatches of a
 * CameraFragment, revealing the combo view first if it is gone.
 */
package app.listeners

import android.graphics.Bitmap
import android.view.View
import androidx.palette.graphics.Palette
import utils.ViewUtils
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend extension function to generate a Palette and apply it */
suspend fun CameraFragment.generatePalette(bitmap: Bitmap) {
    // Palette generation runs on the Default dispatcher. The view updates after it resume in the
    // caller's context, which must be the main thread.
    val elements = withContext(Dispatchers.Default) {
        Palette.Builder(bitmap).maximumColorCount(5).generate().generateElements()
    }
    binding.run {
        if (combo.visibility == View.GONE) ViewUtils.show(combo, true)
        // Indexes 0 to 4 are read, so generateElements() must return at least five entries.
        color1.setBackgroundColor(elements[0])
        color2.setBackgroundColor(elements[1])
        color3.setBackgroundColor(elements[2])
        color4.setBackgroundColor(elements[3])
        color5.setBackgroundColor(elements[4])
    }
}
