package app.palette

/** The colour as "#RRGGBB", alpha left out: 0xFF8040 gives "#FF8040". */
fun Int.hex(): String = String.format("#%06X", 0xFFFFFF and this)

/** The value kept within 0..1, as colour components are. */
val Float.toUnitFloat: Float
    get() = coerceIn(0f, 1f)
