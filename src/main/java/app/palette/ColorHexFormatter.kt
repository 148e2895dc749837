package app.palette

/** A colour as its hex code, "#RRGGBB"; alpha is left out. */
object ColorHexFormatter {
    fun format(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
}
