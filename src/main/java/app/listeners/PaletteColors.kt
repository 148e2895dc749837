package app.listeners

import app.utils.PaletteHelper
import androidx.palette.graphics.Palette

/** Colors extracted from this palette */
fun Palette.generateElements() = PaletteHelper.extractColors(this)
