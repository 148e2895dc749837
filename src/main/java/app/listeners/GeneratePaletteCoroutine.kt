package app.listeners

import android.graphics.Bitmap
import android.view.View
import app.utils.ViewUtils
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend extension function to generate a Palette and apply it */
suspend fun CameraFragment.generatePalette(bitmap: Bitmap) {
    // Extraction runs off the main thread; the view updates below run back in the caller's
    // context.
    val elements = withContext(Dispatchers.Default) {
        g2.b_2.b_3(bitmap).apply { c = 5 }.a().generateElements()
    }
    binding.run {
        if (combo.visibility == View.GONE) ViewUtils.show(combo, true)
        // Needs at least five colors; fewer throws an IndexOutOfBoundsException.
        color1.setBackgroundColor(elements[0])
        color2.setBackgroundColor(elements[1])
        color3.setBackgroundColor(elements[2])
        color4.setBackgroundColor(elements[3])
        color5.setBackgroundColor(elements[4])
    }
}
