/*
 * Keeps one palette slot in step with a color picker. Each change stores the color in the
 * fragment's colors array, shows it as hex in the title, and redraws the palette list with that
 * slot selected. The counter is read once, at construction.
 */
package app.listeners

import app.colorpicker.OnColorChangedListener
import app.palette.ColorHexFormatter
import app.palette.ColorPaletteAdapter
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment
import kotlin.jvm.internal.Ref

class ColorPickerSliderListener(
    counter: Ref.IntRef,
    private val fragment: ColorPickerFragment
) : OnColorChangedListener {

    // Slot of the color being edited: the counter's value minus one.
    private val index = counter.element - 1

    override fun onColorChanged(color: Int) {
        fragment.binding.run {
            val hex = ColorHexFormatter.format(color)
            titleText.setText(hex)
            fragment.colors[index] = color
            (colorList.adapter as ColorPaletteAdapter).run {
                autoSizeText = true
                selectedPosition = index
                colors = fragment.colors
                notifyDataSetChanged()
            }
        }
    }
}
