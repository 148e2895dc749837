/*
 * On each change, feeds the photo's colours, cut to paletteSize, into a new PaletteListObserver.
 */
package palette.view

import androidx.lifecycle.Observer

/** Shows the first paletteSize colours of the photo in a preview palette. */
internal class SourceColorsObserver(private val view: AbstractPaletteView) : Observer<List<Int>> {
    override fun onChanged(value: List<Int>) {
        // An empty list is skipped, leaving the shown palette as it was.
        if (value.isEmpty()) return
        PaletteListObserver(view).invoke(value.take(view.paletteSize))
    }
}
