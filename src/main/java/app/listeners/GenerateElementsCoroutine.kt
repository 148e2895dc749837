package app.listeners

import app.utils.PaletteHelper
import g2.b_2

/** Colors extracted from this palette */
fun b_2.generateElements() = PaletteHelper.extractColors(this)
