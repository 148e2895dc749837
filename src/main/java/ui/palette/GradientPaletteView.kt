/*
 * Circular palette whose list background is a vertical gradient of the palette colours. Item
 * spacing is a fifth of 60% of the layout size, and the span is that spacing times paletteSize.
 */
package ui.palette

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.CircularPaletteBase
import palette.view.PaletteParams

open class GradientPaletteView(
  params: PaletteParams
) : CircularPaletteBase(params) {

  /**
   * Integer division: layoutSize 500 gives 300 / 5 = 60.
   */
  final override val itemSpacing get() = (layoutSize * 0.6).toInt() / 5

  final override val spanOffset get() = itemSpacing * paletteSize

  final override fun onPaletteListChanged(list: List<Int>) {
    // Reversed so the last colour in list sits at the top of the top-to-bottom gradient.
    binding.paletteList.background = PaletteGradient.makeGradient(
      colors = list.toIntArray().reversed().toIntArray(),
      orientation = GradientDrawable.Orientation.TOP_BOTTOM
    )
  }

  override fun onSetupComplete() {
    moveViewSize = (itemSpacing * paletteSize)
  }

}
