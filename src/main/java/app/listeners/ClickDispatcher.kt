/*
 * Switches the picker into slot-filling mode: each tap on the pick button installs a new slider
 * listener bound to the slot currently selected in the palette row.
 */
package app.listeners

import android.view.View
import app.palette.ColorPaletteAdapter
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment
import kotlin.jvm.internal.Ref

/**
 * The pick button: from now on a point picked in the photo goes to the slot selected in the
 * palette row. [kind] tells the merged click actions apart; the screen's one is 0.
 */
class ClickDispatcher(private val fragment: ColorPickerFragment, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens until the colour row has a ColorPaletteAdapter.
        val adapter = fragment.binding.colorList.adapter as? ColorPaletteAdapter ?: return
        // The listener takes the slot as this count minus one.
        val counter = Ref.IntRef()
        // Selected slot 2 stores 3, which the listener turns back into 2.
        counter.element = adapter.selectedPosition + 1
        fragment.binding.picker.listener = ColorPickerSliderListener(counter, fragment)
    }
}
