/*
 * Builds a circular palette view: setupViews inflates the layout and binds five required views,
 * findFittingSize searches an item size and gap that fill a length exactly, and takeMainShot
 * snapshots the move card into a circle-cropped bitmap. In the shot flow, takeMainShot hands the
 * bitmap to Glide, and ShotImageTarget then shows it over the inner circle, hides the palette list
 * and calls resetShot to run the inherited shot. onSaved hides the snapshot and shows the list
 * again. Every member that reads binding needs setupViews to have run first.
 */
package app.palette.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lookup.ViewLookup as ViewFinder
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import app.databinding.GalleryItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.request.target.ImageViewTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import palette.view.PaletteParams
import utils.ToastUtils
import kotlin.Pair as SizePair
import java.util.LinkedHashMap
import kotlin.math.abs

abstract class CircularPaletteBase(params: PaletteParams) : PaletteBaseView(params) {

    /**
     * Set in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleryItemBinding
    override val layout: Int
        get() = R.layout.circular
    override val paletteSize: Int
        get() = 5
    override val whiteLayout: View?
        get() = null

    override val orientation: Int
        get() = RecyclerView.VERTICAL

    override val paletteList: RecyclerView
        get() = binding.paletteList
    override val moveView: View?
        get() = binding.moveView

    override val paletteItemLayout: Int
        get() = R.layout.palette_item
    final override val imageView: SizeAwareImageView
        get() = binding.image
    val shotImage: ImageView
        get() = binding.shotImage

    /**
     * Inflates R.layout.circular into this view, then looks up image, inside circle, move card,
     * palette list and shot image in that order. id always holds the id being looked up, so the
     * exception names the first missing view; a layout without shot_image fails with that resource
     * name.
     */
    final override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.circular, this)
        // id of the view currently looked up, reported when it is missing
        var id = R.id.image
        val image = ViewFinder.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            id = R.id.inside_circle
            val insideCircle = ViewFinder.find(R.id.inside_circle, this) as FrameLayout?
            if (insideCircle != null) {
                id = R.id.move_view
                val moveCard = ViewFinder.find(R.id.move_view, this) as CardView?
                if (moveCard != null) {
                    id = R.id.palette_list
                    val paletteListView = ViewFinder.find(R.id.palette_list, this) as MyDisabledRecyclerView?
                    if (paletteListView != null) {
                        id = R.id.shot_image
                        val shotImageView = ViewFinder.find(R.id.shot_image, this) as ImageView?
                        if (shotImageView != null) {
                            binding = GalleryItemBinding(this, image, insideCircle, moveCard, paletteListView, shotImageView)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Finds an item size and gap so that 5 items and 4 gaps fill the length exactly. Starting at
     * maxDimension, it grows the length by one until buildSizeCandidates returns a pair that
     * condition accepts, then keeps the entry with the smallest item minus gap. With 100 and an
     * always-true condition the candidates are 4/20, 8/15, 12/10 and 16/5, and 4/20 wins with -16.
     */
    fun findFittingSize(
        maxDimension: Int,
        condition: (Int, Int) -> Boolean
    ): SizePair<Int, Int> {
        var currentMax = maxDimension
        val divisor = paletteSize - 1
        var candidateMap = buildSizeCandidates(paletteSize, divisor, currentMax, condition)
        while (candidateMap.isEmpty()) {
            currentMax++
            candidateMap = buildSizeCandidates(paletteSize, divisor, currentMax, condition)
        }
        // The loop leaves a non-empty map, so the !! cannot fail; on equal differences
        // minWithOrNull keeps the earlier entry, which has the smaller key.
        val bestEntry = candidateMap.entries.minWithOrNull(CandidateSelector())!!
        return SizePair(bestEntry.key, bestEntry.value)
    }

    companion object {
        @JvmStatic
        fun captureView(view: View): Bitmap? {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            canvas.setBitmap(null)
            return bitmap
        }

        /**
         * Tries each item size primary from 0 while countAxis items still fit in limit. It keeps a
         * size when the rest divides evenly into perItemSpace gaps, storing primary to gap when
         * both are positive and condition agrees. Keys come out in ascending order, which decides
         * ties in the selection.
         */
        @JvmStatic
        fun buildSizeCandidates(
            countAxis: Int,
            perItemSpace: Int,
            limit: Int,
            condition: (Int, Int) -> Boolean
        ): LinkedHashMap<Int, Int> {
            val candidates = LinkedHashMap<Int, Int>()

            var primary = 0
            while (countAxis * primary <= limit) {
                val remaining = limit - countAxis * primary
                if (remaining % perItemSpace == 0) {
                    val secondary = remaining / perItemSpace
                    if (primary > 0 && secondary > 0 && condition(primary, secondary)) {
                        candidates[primary] = secondary
                    }
                }
                primary++
            }
            return candidates
        }
    }

    /**
     * Orders entries by signed item minus gap, so a small item with a large gap sorts first; when
     * those differences are equal, their absolute values are equal too and the entries compare as
     * equal.
     */
    class CandidateSelector: Comparator<Map.Entry<Int, Int>> {
        override fun compare(a: Map.Entry<Int, Int>, b: Map.Entry<Int, Int>): Int {
            val subA = a.key - a.value
            val subB = b.key - b.value
            return if (subA != subB) {
                subA.compareTo(subB)
            } else {
               (abs(a.key - a.value)).compareTo(abs(b.key -  b.value))
            }
        }
    }
    /**
     * Glide target that receives the circle-cropped snapshot of the move card and swaps it in for
     * the live palette.
     */
    class ShotImageTarget(private val shotImage: ImageView,private val owner: CircularPaletteBase):
        ImageTarget<Bitmap>(shotImage) {

        public override fun onResourceReady(bm: Bitmap, transition: ImageTransition<in Bitmap>?) {
            super.onResourceReady(bm, transition)
            shotImage.setImageBitmap(bm)
            shotImage.setVisibility(View.VISIBLE)
            // Clear the inner circle background
            owner.binding.insideCircle.setBackgroundColor(Color.TRANSPARENT)
            // Hide the palette list while the shot is shown
            owner.paletteList.visibility= View.INVISIBLE
            // Goes through resetShot rather than takeMainShot, because the override would capture
            // and load again and never reach the inherited shot step.
            owner.resetShot()
        }

        /**
         * Sets the bitmap straight on the shot image; a null resource empties it.
         */
        override fun setResource(resource: Bitmap?) {
            shotImage.setImageBitmap(resource)
        }

        /**
         * Keeps the base failure handling, then shows a toast; the palette list stays visible
         * because onResourceReady never ran.
         */
        public override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
           ToastUtils.showToast(owner.activity, R.string.image_load_error)
        }

    }
    /**
     * Entry to the inherited takeMainShot, used by ShotImageTarget once the circular snapshot is
     * on screen.
     */
    fun resetShot(){
        super.takeMainShot()
    }
    /**
     * The move card is captured at once, loaded into Glide without disk caching, circle-cropped
     * and delivered without animation to ShotImageTarget, which then starts the inherited shot.
     */
    override fun takeMainShot() {
      val shotImage= this.shotImage
        val request = Glide.with(context).asBitmap()
                .load(captureView(moveView as View))
                .apply(ImageOptions()
                .diskCacheStrategy(CacheStrategy.NONE))
                .apply(ImageOptions.circleCropTransform())
                .dontAnimate()
        request.into(ShotImageTarget(shotImage,this))

    }

    /**
     * Setting a size makes the move card a square of that side and rounds its corners by half the
     * side, so 200 gives radius 100f and a circle; binding must already be set.
     */
    var moveViewSize: Int = 0
        set(size) {
        binding.moveView.apply {
            val lp = layoutParams
            lp.width = size
            lp.height = size
            layoutParams = lp

            radius = size / 2f
        }
    }

    /**
     * Undoes the visibility swap made by ShotImageTarget before the base save handling runs.
     */
    override fun onSaved(url: String?) {
        shotImage.visibility = View.INVISIBLE
        paletteList.visibility= View.VISIBLE
        super.onSaved(url)
    }



    /**
     * Vertical list, the default orientation of LinearLayoutManager.
     */
    final override fun createLayoutManager(): RecyclerView.LayoutManager {
       return LinearLayoutManager(context)
    }
}
