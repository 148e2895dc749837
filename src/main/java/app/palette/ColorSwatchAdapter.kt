/*
 * Shows one solid colour swatch per item in a RecyclerView, with each item sized to itemWidth by
 * itemHeight. The constructor flag picks one of two drawing modes: tint the drawable of an image
 * view, or fill the view's background. The item count is the fixed itemCount rather than
 * colors.size. Any exception during colouring falls back to the first colour.
 */
package app.palette

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class ColorSwatchAdapter(
    private val itemCount: Int,
    private val isLargeImage: Boolean,
    var itemHeight: Int,
    var itemWidth: Int,
    @param:LayoutRes private val layoutRes: Int,
    var colors: List<Int>,
) : RecyclerView.Adapter<ColorSwatchAdapter.SwatchViewHolder>() {
    class SwatchViewHolder(
        val swatchView: View,
    ) : RecyclerView.ViewHolder(swatchView)

    override fun getItemId(index: Int): Long = index.toLong()

    /**
     * The count comes from itemCount, not colors.size. With itemCount 10 and 3 colours, indices 3
     * to 9 throw in colors[index] and land in the catch, which paints colors[0]. An empty list
     * yields no items at all.
     */
    override fun getItemCount(): Int = colors.run { if (isNotEmpty()) itemCount else 0 }

    override fun onBindViewHolder(viewHolder: SwatchViewHolder, index: Int) {
        // itemWidth and itemHeight are mutable, so the size is reapplied on every bind. Passing
        // the params back through setLayoutParams makes the view lay itself out again with the new
        // values.
        with(viewHolder.itemView) {
            layoutParams.apply {
                width = itemWidth
                height = itemHeight
            }.also(this::setLayoutParams)
        }

        try {
            // In this mode the inflated root must be an AppCompatImageView with a drawable, and
            // the tint goes on that drawable rather than on the background.
            if (isLargeImage) {
                val drawable = (viewHolder.swatchView as AppCompatImageView).drawable
                val color = colors[index]
                // BlendModeColorFilter exists only from API 29 (Q). Older versions use the
                // PorterDuff overload with the same SRC_ATOP mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawable.setColorFilter(
                        BlendModeColorFilter(color, BlendMode.SRC_ATOP),
                    )
                } else {
                    drawable.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP,
                    )
                }
            } else {
                viewHolder
                    .swatchView
                    .setBackgroundColor(colors[index])
            }
        } catch (e: Exception) {
            // The fallback repaints with the first colour, and for images it uses SRC_IN instead
            // of SRC_ATOP.
            if (isLargeImage) {
                (viewHolder.swatchView as AppCompatImageView)
                    .drawable
                    .setColorFilter(
                        colors[0],
                        PorterDuff.Mode.SRC_IN,
                    )
            } else {
                viewHolder.swatchView.setBackgroundColor(colors[0])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchViewHolder =
        SwatchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)
                .apply {
                    // Sets the starting size when the view is created; binding later overwrites it
                    // with the current values.
                    layoutParams =
                        RecyclerView.LayoutParams(
                            itemWidth,
                            itemHeight,
                        )
                },
        )
}
