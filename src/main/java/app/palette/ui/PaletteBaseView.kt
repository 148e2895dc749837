/*
 * Passes params to AbstractPaletteView and reports isSpecialLayout as false for every palette
 * built on it.
 */
package app.palette.ui

import palette.view.AbstractPaletteView
import palette.view.PaletteParams

 abstract class  PaletteBaseView(params: PaletteParams):
     AbstractPaletteView(
         params = params
     ) {

    override val isSpecialLayout: Boolean get() =false

    }
