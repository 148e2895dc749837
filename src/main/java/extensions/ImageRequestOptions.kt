/*
 * A Glide bitmap transformation that only shrinks: bitmaps already within the target size pass
 * through, and larger ones are fit-centred. The cache key, equality and hash all derive from the
 * class name, so all instances count as one transformation.
 */
package extensions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Scales the photo down to fit the requested size, keeping its proportions. */
class ImageRequestOptions : BitmapTransformation() {
    /**
     * Example: a 4000×3000 photo for a 1000×1000 target becomes 1000×750, while an 800×600 one is
     * returned unchanged.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        if (toTransform.width <= outWidth && toTransform.height <= outHeight) toTransform
        else TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID)
    }

    override fun equals(other: Any?) = other is ImageRequestOptions

    override fun hashCode() = ImageRequestOptions::class.java.name.hashCode()

    private companion object {
        val ID = ImageRequestOptions::class.java.name.toByteArray()
    }
}
