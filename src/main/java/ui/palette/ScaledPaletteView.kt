/*
 * Circular palette whose item size and gap come from findFittingSize over 60% of the layout size,
 * each with its own acceptance check. The span and moveViewSize are paletteSize items plus one
 * fewer gaps.
 */
package ui.palette

import app.palette.ui.CircularPaletteBase
import palette.view.PaletteParams

open class ScaledPaletteView(
  params: PaletteParams
) : CircularPaletteBase(params) {

  final override val spacing
    get() = findFittingSize((layoutSize * 0.6).toInt(), FullPercentCheck).second

  private object FullPercentCheck : (Int, Int) -> Boolean {
    /**
     * Passes when percent is at most twice step under integer division: 24 and 12 give 200 and
     * pass, while 25 and 12 give 208 and fail.
     */
    override fun invoke(percent: Int, step: Int) = percent * 100 / step <= 200
  }

  final override val itemSpacing
    get() = findFittingSize((layoutSize * 0.6).toInt(), HalfPercentCheck).first

  private object HalfPercentCheck : (Int, Int) -> Boolean {
    /**
     * Same test as FullPercentCheck; only its first result is used.
     */
    override fun invoke(percent: Int, step: Int) = percent * 100 / step <= 200
  }

  override fun onSetupComplete() {
    moveViewSize = (itemSpacing * paletteSize) + ((paletteSize - 1) * spacing)
  }

  /**
   * Matches moveViewSize set in onSetupComplete.
   */
  final override val spanOffset
    get() = (itemSpacing * paletteSize) + ((paletteSize - 1) * spacing)

}
