/*
 * Shows an image from the "uri" argument at the passed width and height, with a picker view given
 * the same size. If a "colors" array is passed, it also shows a non-scrolling grid of those
 * swatches that fills the screen width. onViewCreated reads the arguments, sizes and attaches the
 * swatch grid, loads the image through Glide into ColorPickerImageTarget, and then installs the
 * button listeners. Those listeners receive this fragment, so they can reach the palette through
 * colors and the views through binding.
 */
package color.palette.pantone.photo.editor.ui.views

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import color.palette.pantone.photo.editor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import app.databinding.ColorEditorBinding
import extensions.ImageRequestOptions as ImageTransformation
import utils.ClickListenerWrapper as LambdaClickListener
import app.listeners.ClickDispatcher
import app.listeners.ColorPickerConfirmListener
import app.listeners.ColorPickerImageTarget
import app.listeners.CopyClickListener
import app.listeners.CopyColorHexListener
import decoration.ItemSpacingDecoration
import app.palette.ColorPaletteAdapter
import java.util.UUID

class ColorPickerFragment : BaseFragment() {

    /**
     * Resolved on first access in onViewCreated, once the fragment has an activity; without an
     * activity the metrics are left unfilled.
     */
    private val metrics: Lazy<DisplayMetrics> = lazy {
        DisplayMetrics().apply { activity?.windowManager?.defaultDisplay?.getMetrics(this) }
    }
    /**
     * Empty until onViewCreated receives a colors argument, after which it is that same array.
     */
    var colors: IntArray = intArrayOf()
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: ColorEditorBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_colorpick, container, false).also {
            binding = ColorEditorBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uri = arguments?.getString("uri")
        // Bundle.getInt returns 0 for a missing key, so a missing width or height equals
        // DEFAULT_INT and skips the image load below.
        val imageWidth = arguments?.getInt("width") ?: 0
        val imageHeight = arguments?.getInt("height") ?: 0

        val paletteColors = arguments?.getIntArray("colors")

        if (paletteColors != null) {
            colors = paletteColors
            // One row by default: a 1080 px screen with 6 colors gives span 6 and 180 px cells.
            // With 26 colors the span becomes 13 and cells are 1080 / 13 = 83 px; with 30 colors
            // the span is 10 and cells are 108 px.
            var width = metrics.value.widthPixels / paletteColors.size
            var span = paletteColors.size
            // Palettes of 20 or 26 colors are laid out in two rows, 30 colors in three
            if (paletteColors.size == 20 || paletteColors.size == 26) {
                span /= 2
                width = metrics.value.widthPixels / span
            } else if (paletteColors.size == 30) {
                span /= 3
                width = metrics.value.widthPixels / span
            }
            val theAdapter = ColorPaletteAdapter(
                paletteColors, width, mainActivity()!!, paletteColors.size - 1
            )
            binding.colorList.updateLayoutParams {
                // The list is as tall as the cell width times the row count, e.g. 83 * 2 = 166 px
                // for 26 colors, so every row fits without scrolling.
                height = if (paletteColors.size == 20 || paletteColors.size == 26) {
                    width * 2
                } else if (paletteColors.size == 30) {
                    width * 3
                } else {
                    width
                }
            }
            // Must come before the adapter is attached, because RecyclerView refuses to change
            // stable ids once the adapter has observers.
            theAdapter.setHasStableIds(true)
            binding.colorList.isNestedScrollingEnabled = false
            binding.colorList.setHasFixedSize(true)
            binding.colorList.adapter = theAdapter
            val gridLayoutManager = GridLayoutManager(mainActivity()!!, span)
            val itemDecorator = ItemSpacingDecoration()
            binding.colorList.addItemDecoration(itemDecorator)
            binding.colorList.layoutManager = gridLayoutManager
        }

        // Set proper size for image and picker dynamically
        binding.image.updateLayoutParams {
            width = imageWidth
            height = imageHeight
        }
        binding.picker.updateLayoutParams {
            width = imageWidth
            height = imageHeight
        }

        if (uri != null) {
            if (imageWidth != DEFAULT_INT && imageHeight != DEFAULT_INT) {
                // A random UUID signature gives each load its own cache key, and both caches are
                // off, so the bitmap is always decoded again from the uri.
                Glide.with(this).asBitmap().load(uri).override(imageWidth, imageHeight)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).transform(ImageTransformation())
                    .skipMemoryCache(true)
                    .transition(BitmapTransitionOptions.withCrossFade(300))
                    .signature(ObjectKey(UUID.randomUUID().toString()))
                    .into(ColorPickerImageTarget(this, binding.image))
            }

            // The confirm button is wired only when an image uri was given.
            binding.check.setOnClickListener(ColorPickerConfirmListener(this))

        }
        binding.close.setOnClickListener(LambdaClickListener { findNavController().navigateUp() })

        binding.currentColor.setOnClickListener(CopyColorHexListener(this))
        binding.pick.setOnClickListener(ClickDispatcher(this, DEFAULT_INT))
        binding.copy.setOnClickListener(CopyClickListener(this, DEFAULT_INT))
    }

    companion object {

        private const val DEFAULT_INT = 0
    }
}
