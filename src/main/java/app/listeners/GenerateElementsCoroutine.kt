package app.listeners

import app.utils.PaletteHelper
import androidx.palette.graphics.Palette as b_2

/** Colors extracted from this palette */
fun b_2.generateElements() = PaletteHelper.extractColors(this)
