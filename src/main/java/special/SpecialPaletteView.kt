package special

/** Marks a palette view whose items are images tinted with the colours. */
interface SpecialPaletteView
