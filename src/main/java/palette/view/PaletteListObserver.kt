/*
 * Forwards each non-empty palette list to the view's swatch adapter, then to the view's own change
 * hook.
 */
package palette.view

internal class PaletteListObserver(
    private val view: AbstractPaletteView
) : (List<Int>?) -> Unit {

    override fun invoke(colors: List<Int>?) {
        // Null or empty updates are ignored, so the adapter keeps the colors it last showed.
        if (colors.isNullOrEmpty()) return

        view.run {
            adapter?.run {
                if (colors.isNotEmpty()) {
                    this.colors = colors
                    notifyDataSetChanged()
                }
            }

            if (colors.isNotEmpty()) onPaletteListChanged(colors)
        }
    }
}
