/*
 * A no-argument callback that passes its view to AbstractPaletteView.applyBitmapUpdate.
 */
package palette.view

/** Sizes the palette around its image once the image is laid out. */
internal class ImageLoadedListener(private val view: AbstractPaletteView) : () -> Unit {
    override fun invoke() = AbstractPaletteView.applyBitmapUpdate(view)
}
