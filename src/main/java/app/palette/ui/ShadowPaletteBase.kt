/*
 * Adds a shadow view to AbstractPaletteView: moveView and shadowView both get a NoOpTouchListener,
 * and applyCenterCrop turns off outline clipping on the shadow after the base step.
 */
package app.palette.ui

import android.view.View
import androidx.cardview.widget.CardView
import palette.view.AbstractPaletteView
import palette.view.PaletteParams
import touch.NoOpTouchListener

abstract class ShadowPaletteBase(params: PaletteParams) :
    AbstractPaletteView(
        params = params
    ) {

    abstract val shadowView: View?

    final override fun setupTouchListeners() {
        moveView?.setOnTouchListener(NoOpTouchListener())
        shadowView?.setOnTouchListener(NoOpTouchListener())
    }
    /**
     * shadowView must be a non-null CardView here, or the cast throws.
     */
    override fun applyCenterCrop(){
        super.applyCenterCrop()
        (shadowView as CardView).apply {
            clipToOutline = false
        }
    }
}
