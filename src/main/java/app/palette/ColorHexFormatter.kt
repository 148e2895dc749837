/*
 * Wraps the Int.hex extension as a method; 0x80FF8040 formats as "#FF8040".
 */
package app.palette

/** A colour as its hex code, "#RRGGBB"; alpha is left out. */
object ColorHexFormatter {
    fun format(color: Int): String = color.hex()
}
