/*
 * Fills a RecyclerView with square color swatches from an IntArray, each sized to itemSize on both
 * sides and painted with its color. Binding shows a marker only on the swatch at selectedPosition
 * and uses a contrast color for the marker and the code text. The code text is written only while
 * the list holds fewer than ten colors. Each item gets a ColorItemClickListener, which changes
 * selectedPosition and autoSizeText and then rebinds every item.
 */
package app.palette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import databinding.PickColorItemBinding
import utils.ColorUtils
import utils.ViewUtils

class ColorPaletteAdapter(
    var colors: IntArray,
    val itemSize: Int,
    activity: MainActivity,
    var selectedPosition: Int,
) : RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder>() {

    var autoSizeText: Boolean = false

    /**
     * Ids equal positions, so an id follows the slot rather than the color if the array is
     * reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = if (colors.isEmpty()) 0 else colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(PickColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.itemView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = itemSize
            height = itemSize
        }

        val color = colors[position]
        val binding = holder.binding
        // Both branches tint the marker, so a hidden marker already has the matching tint if a
        // later click shows it.
        if (position == selectedPosition) {
            ViewUtils.show(binding.trip, false)
            binding.trip.setColorFilter(ColorUtils.contrastColor(color))
        } else {
            ViewUtils.hide(binding.trip, false)
            binding.trip.setColorFilter(ColorUtils.contrastColor(color))
        }
        holder.itemView.setBackgroundColor(color)
        binding.colorCode.setTextColor(ColorUtils.contrastColor(color))
        if (autoSizeText) {
            // Auto-size type NONE switches auto-sizing off, so after any click every bound code
            // text keeps a fixed size.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.colorCode, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        val colorStr = ColorHexFormatter.format(color)
        if (itemCount < 10) {
            binding.colorCode.text = colorStr
        }
        // A new listener on each bind captures this position, so a click selects whatever index
        // the item had when it was last bound.
        holder.itemView.setOnClickListener(ColorItemClickListener(this, position))
    }

    class ColorViewHolder(val binding: PickColorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
