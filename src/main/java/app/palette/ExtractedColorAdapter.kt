/*
 * Lists extracted colours in a RecyclerView with title rows mixed in. Position 0 and the positions
 * just after dominantIndex, primaryIndex and otherIndex are headers, and every other position is a
 * row filled with colors[position] and its code in a contrasting text colour. getItemViewType
 * picks the row kind, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder fills it through the typed binding accessor. The shared colorFormat decides how
 * codes are written, and each colour row's click listener gets exactly the text shown.
 */
package app.palette

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ExtractColorHeaderBinding
import app.databinding.ExtractColorItemBinding

import androidx.core.graphics.ColorUtils as HslConverter

import collections.CollectionsUtil

import colorutil.ColorUtils

import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity

import kotlin.jvm.internal.Ref

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class ExtractedColorAdapter(
    private val colors: List<Int>,
    private val dominantIndex: Int,
    private val primaryIndex: Int,
    private val otherIndex: Int,
    val activity: MainActivity,
) : RecyclerView.Adapter<ExtractedColorAdapter.ExtractedColorViewHolder>() {

    /**
     * Format codes are 0 rgb, 1 rgba, 2 hex, 3 cmyk, 4 hsl and 5 hsv. Any other value falls back
     * to hex, as does the default of 2.
     */
    private var colorFormat = 2

    fun setColorFormat(format: Int) {
        colorFormat = format
        // Each row builds its code from colorFormat only at bind time, so every row has to be
        // rebound to show the new format.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (colors.isNotEmpty()) colors.size else 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: ExtractedColorViewHolder, position: Int) {
        with(viewHolder) {
            if (isHeader) {
                // The branches are tried in order, so when indices coincide the earlier title
                // wins. For example, dominantIndex = primaryIndex = 3 gives position 4 the
                // dominant title.
                binding<ExtractColorHeaderBinding>().text.text = when (position) {
                    0 -> PaletteUtils.getLocalizedString(R.string.selected_title)
                    dominantIndex + 1 -> PaletteUtils.getLocalizedString(R.string.dominant_title)
                    primaryIndex + 1 -> PaletteUtils.getLocalizedString(R.string.primary_title)
                    otherIndex + 1 -> PaletteUtils.getLocalizedString(R.string.other)
                    else -> ""
                }
            } else {
                // Header positions still count toward colors.size, but their entries are never
                // read here.
                val color = colors[position]

                binding<ExtractColorItemBinding>().apply {
                    itemView.setBackgroundColor(color)
                    text.setTextColor(ColorUtils.getContrastColor(color))

                    val content = when (colorFormat) {
                        0 -> "rgb(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ")"
                        // Alpha is written last, as its 0 to 255 integer rather than a fraction.
                        1 -> "rgba(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) +
                            ", " + Color.alpha(color) + ")"
                        2 -> color.hex()
                        4 -> {
                            val hsl = floatArrayOf(0f, 0f, 0f)
                            // RGBToHSL fills in hue in degrees from 0 to 360, and saturation and
                            // lightness as fractions from 0 to 1.
                            HslConverter.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl)
                            // A fresh flag starts true for each row, so HslLabelFormatter formats
                            // the first value it receives, the hue, differently from the rest.
                            val isFirst = Ref.BooleanRef()
                            isFirst.element = true
                            CollectionsUtil.joinToString(hsl, "hsl(", 3, HslLabelFormatter(isFirst))
                        }
                        3 -> {
                            var cyan = 1f
                            // Channels are masked straight out of the int, so alpha is ignored.
                            // Orange 0xFF8000 gives inverseRed 0, inverseGreen about 0.498 and
                            // inverseBlue 1, so black is 0 and the result is cyan 0, magenta
                            // 0.498, yellow 1.
                            val inverseRed = 1f - ((0xff0000 and color) shr 16) / 255f
                            val inverseGreen = 1f - ((0xff00 and color) shr 8) / 255f
                            val inverseBlue = 1f - (color and 0xff) / 255f
                            val black = Math.min(inverseRed, Math.min(inverseGreen, inverseBlue))
                            val magenta: Float
                            val yellow: Float
                            // Pure black makes every inverse 1, so scale would be 0. This branch
                            // avoids dividing by zero and reports all four parts as 1.
                            if (black != 1f) {
                                val scale = 1f - black
                                magenta = (inverseGreen - black) / scale
                                yellow = (inverseBlue - black) / scale
                                cyan = (inverseRed - black) / scale
                            } else {
                                yellow = 1f
                                magenta = 1f
                            }
                            // The parts are fractions from 0 to 1, and PercentLabelFormatter
                            // scales each one by 100 without adding a percent sign.
                            CollectionsUtil.joinToString(
                                floatArrayOf(cyan, magenta, yellow, black),
                                "cmyk(",
                                4,
                                PercentLabelFormatter,
                            )
                        }
                        5 -> {
                            val hsv = floatArrayOf(0f, 0f, 0f)
                            // colorToHSV yields hue in degrees, and saturation and value as
                            // fractions from 0 to 1.
                            Color.colorToHSV(color, hsv)
                            val isFirst = Ref.BooleanRef()
                            isFirst.element = true
                            CollectionsUtil.joinToString(hsv, "hsv(", 3, HsvLabelFormatter(isFirst))
                        }
                        else -> color.hex()
                    }

                    text.text = content

                    // The listener receives the same string just shown, so it always matches the
                    // current format.
                    itemView.setOnClickListener(ColorCopyClickListener(this@ExtractedColorAdapter, content))
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExtractedColorViewHolder {
        // Each layout is checked by hand for the views its binding needs. missingId is advanced
        // before each lookup, so the thrown exception names the first ID that was not found.
        if (viewType == HEADER_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.extract_color_header, parent, false)
            var missingId = R.id.start
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.start) != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                if (title != null) {
                    return ExtractedColorViewHolder(ExtractColorHeaderBinding(view as ConstraintLayout, title), true)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.extract_color_item, parent, false)
        // Colour rows need the bottom guideline, the color_code text view and the left guideline.
        // Only color_code is kept in the binding; the guidelines only have to exist.
        var missingId = R.id.bottom
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.bottom) != null) {
            missingId = R.id.color_code
            val colorCode = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.color_code)
            if (colorCode != null) {
                missingId = R.id.left
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.left) != null) {
                    return ExtractedColorViewHolder(ExtractColorItemBinding(view as ConstraintLayout, colorCode), false)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Must agree with the header positions in onBindViewHolder, or a row would be bound with the
     * wrong binding type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dominantIndex + 1 ||
            position == 0 ||
            position == primaryIndex + 1 ||
            position == otherIndex + 1
        ) {
            HEADER_TYPE
        } else {
            NORMAL_TYPE
        }
    }

    class ExtractedColorViewHolder(
        private val binding: ViewBinding,
        val isHeader: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is an unchecked cast. Callers must ask for ExtractColorHeaderBinding when isHeader
         * is true and ExtractColorItemBinding otherwise. A mismatch fails with ClassCastException
         * where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : ViewBinding> binding(): T {
            return binding as T
        }
    }

    companion object {
        private const val HEADER_TYPE = 0
        private const val NORMAL_TYPE = 1
    }
}
