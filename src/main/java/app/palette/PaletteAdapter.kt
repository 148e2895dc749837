/*
 * Fills a grid of palette previews, one square AbstractPaletteView per colors entry. Each entry is
 * used as its view type, so views are built by PaletteUtils.createPaletteHandler for that value.
 * Every bind loads the image at uri into the view's imageView through Glide. Taps go to
 * PaletteItemClickListener, which reads the list back through this adapter.
 */
package app.palette

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

import palette.view.AbstractPaletteView

import java.util.UUID

class PaletteAdapter(
    val colors: List<Int>,
    val uri: String,
    val size: Int,
    val fragment: PaletteFragment,
) : RecyclerView.Adapter<PaletteAdapter.PaletteViewHolder>() {
    class PaletteViewHolder(view: AbstractPaletteView) : RecyclerView.ViewHolder(view)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the entry itself as the view type means onCreateViewHolder receives the palette
     * value. Views are then recycled only between positions holding the same value.
     */
    override fun getItemViewType(index: Int): Int {
        return colors[index]
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: PaletteViewHolder, position: Int) {
        with(holder.itemView as AbstractPaletteView) {
            // The disk cache is skipped, and a random signature gives each load a new cache key,
            // so every bind decodes the image again instead of reusing an earlier result. The 100
            // by 100 override with RGB_565 keeps each decode small.
            Glide.with(context)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(100, 100)
                .centerCrop(
                )
                .format(DecodeFormat.PREFER_RGB_565)
                .signature(ObjectKey(UUID.randomUUID().toString()))
                .dontAnimate()
                .into(imageView)
        }

        // The position is captured at bind time and looked up in colors only when the item is
        // clicked.
        holder.itemView.setOnClickListener(PaletteItemClickListener(this, position))
    }

    /**
     * index here is the view type, which getItemViewType sets to a colors entry rather than a
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, index: Int): PaletteViewHolder =
        PaletteViewHolder(
            PaletteUtils.createPaletteHandler(fragment, index, true)
                .apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            size,
                            size,
                        )
                },
        )
}
