/*
 * Circular palette of 26 items whose item size and gap come from findFittingSize over 60% of the
 * layout size. The span and moveViewSize both equal 26 items plus 25 gaps.
 */
package ui.palette

import app.palette.ui.CircularPaletteBase
import palette.view.PaletteParams

open class GridPaletteView(
  params: PaletteParams
) : CircularPaletteBase(params) {

  override val paletteSize get() = 26

  final override val spacing
    get() = findFittingSize((layoutSize * 0.6).toInt(), SecondaryRatioCheck).second

  /**
   * Accepts a ratio from 1.2 to 1.5 times thickness; thickness 10 accepts 12 through 15.
   */
  private object PrimaryRatioCheck : (Int, Int) -> Boolean {
    override fun invoke(ratio: Int, thickness: Int) =
      ratio >= thickness * 1.2 && ratio <= thickness * 1.5
  }

  /**
   * Same bounds as PrimaryRatioCheck, but its result is read from the second value of the pair.
   */
  private object SecondaryRatioCheck : (Int, Int) -> Boolean {
    override fun invoke(ratio: Int, thickness: Int) =
      ratio >= thickness * 1.2 && ratio <= thickness * 1.5
  }

  final override val itemSpacing
    get() = findFittingSize((layoutSize * 0.6).toInt(), PrimaryRatioCheck).first

  override fun onSetupComplete() {
    // With itemSpacing 10 and spacing 2: 10 * 26 + 25 * 2 = 310.
    moveViewSize = (itemSpacing * paletteSize) + ((paletteSize - 1) * spacing)
  }

  final override val spanOffset
    get() = (itemSpacing * paletteSize) + ((paletteSize - 1) * spacing)

}
