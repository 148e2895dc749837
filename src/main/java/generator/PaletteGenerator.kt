/*
 * Builds palettes from a photo's colours: each generator reorders, blends or recolours the input,
 * and generators holds one per morph step, with Original first. Most start from cycle, which
 * repeats the input to the wanted length, and read colours through hsl, which gives hue in degrees
 * and saturation and lightness in 0..1.
 */
package generator

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Turns the colours taken from the photo into a palette of a given size. There is one generator
 * for each step of the morph bar (0..11); step 0 keeps the photo's colours as they are.
 */
abstract class PaletteGenerator {

    /** Returns size colours made from colors (which is not empty). */
    abstract fun generate(size: Int, colors: List<Int>): List<Int>

    /** Each colour changed on its own in HSL space. */
    private class HslGenerator(private val change: (FloatArray) -> Unit) : PaletteGenerator() {
        override fun generate(size: Int, colors: List<Int>) = cycle(size, colors).map { color ->
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            change(hsl)
            // Wraps the hue into 0..360 from either side: −30 gives 330, and 390 gives 30.
            hsl[0] = (hsl[0] % 360f + 360f) % 360f
            hsl[1] = hsl[1].coerceIn(0f, 1f)
            hsl[2] = hsl[2].coerceIn(0f, 1f)
            // HSLToColor yields an opaque colour, so the source alpha is put back.
            ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), Color.alpha(color))
        }
    }

    /** The photo's colours, repeated when there are fewer than size. */
    private object Original : PaletteGenerator() {
        override fun generate(size: Int, colors: List<Int>) = cycle(size, colors)
    }

    /** A smooth run from the first colour through the others to the last. */
    private object Blend : PaletteGenerator() {
        override fun generate(size: Int, colors: List<Int>): List<Int> {
            // One colour or one slot leaves nothing to blend. This guard also keeps size - 1 from
            // being zero below.
            if (colors.size == 1 || size == 1) return cycle(size, colors)
            return List(size) { i ->
                val position = i.toFloat() * (colors.size - 1) / (size - 1)
                // Example: 3 colours and size 5 give positions 0, 0.5, 1, 1.5 and 2. The last is
                // capped to from = 1 with fraction 1, which is colors[2].
                val from = position.toInt().coerceAtMost(colors.size - 2)
                ColorUtils.blendARGB(colors[from], colors[from + 1], position - from)
            }
        }
    }

    /** The colours ordered by hue. */
    private object ByHue : PaletteGenerator() {
        /**
         * sortedBy is stable, so equal hues keep their cycled order.
         */
        override fun generate(size: Int, colors: List<Int>) = cycle(size, colors).sortedBy { hsl(it)[0] }
    }

    /** The colours ordered from dark to light. */
    private object ByLightness : PaletteGenerator() {
        override fun generate(size: Int, colors: List<Int>) = cycle(size, colors).sortedBy { hsl(it)[2] }
    }

    /** Shades of the first colour, from dark to light. */
    private object Monochrome : PaletteGenerator() {
        override fun generate(size: Int, colors: List<Int>): List<Int> {
            // Only the first colour's hue and saturation are used. Its alpha is not kept, so the
            // results are opaque.
            val base = hsl(colors.first())
            // Lightness spreads evenly inside 0.15..0.85, with the ends left out: size 4 gives
            // 0.29, 0.43, 0.57 and 0.71.
            return List(size) { i ->
                val lightness = 0.15f + 0.7f * (i + 1) / (size + 1)
                ColorUtils.HSLToColor(floatArrayOf(base[0], base[1], lightness))
            }
        }
    }

    companion object {
        /**
         * colors must not be empty, since it % 0 throws ArithmeticException whenever size is above
         * 0.
         */
        fun cycle(size: Int, colors: List<Int>): List<Int> = List(size) { colors[it % colors.size] }

        fun hsl(color: Int) = FloatArray(3).also { ColorUtils.colorToHSL(color, it) }

        /**
         * The pastel entry, for example, turns saturation 0.8 and lightness 0.4 into 0.4 and 0.86.
         */
        val generators: List<PaletteGenerator> = listOf(
            Original,
            Blend,
            ByHue,
            ByLightness,
            Monochrome,
            // complementary colours
            HslGenerator { it[0] += 180f },
            // analogous colours
            HslGenerator { it[0] += 30f },
            // triadic colours
            HslGenerator { it[0] += 120f },
            // pastel
            HslGenerator { it[1] *= 0.5f; it[2] = 0.8f + it[2] * 0.15f },
            // vivid
            HslGenerator { it[1] = 0.6f + it[1] * 0.4f },
            // darker shades
            HslGenerator { it[2] *= 0.6f },
            // greys
            HslGenerator { it[1] = 0f }
        )
    }
}
