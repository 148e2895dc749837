/*
 * Shows a fixed list of remote example images in a RecyclerView, one image view per item. The item
 * count and order come straight from the URL list, so position n always binds the nth URL. Each
 * bind starts a Glide load of that URL into the holder's image view, center-cropped and faded in
 * over 300 ms. Glide's request keying and disk caching both depend on the signature set in that
 * load.
 */
package app.palette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.UUID

class ImageExampleAdapter(size: Int) : RecyclerView.Adapter<ImageExampleAdapter.ImageViewHolder>() {

    val urls = listOf(
        "https://i.imgur.com/EhMVXqFh.png",
        "https://i.imgur.com/hADprmMh.png",
        "https://i.imgur.com/IKvApfZh.png",
        "https://i.imgur.com/19fw5Bah.png",
        "https://i.imgur.com/CBGbD3hh.png",
        "https://i.imgur.com/JPdxKdOh.png",
        "https://i.imgur.com/XUaCXgCh.png",
        "https://i.imgur.com/zIHTkBvh.png",
        "https://i.imgur.com/UMm4tmdh.png",
        "https://i.imgur.com/vAyOAnhh.png",
        "https://i.imgur.com/CrvaKtnh.png",
        "https://i.imgur.com/V1jvnw0h.png",
        "https://i.imgur.com/fDw7vZdh.png",
        "https://i.imgur.com/vyY0D4Lh.png",
        "https://i.imgur.com/oV9NKqyh.png",
        "https://i.imgur.com/dI6O7h4h.png",
        "https://i.imgur.com/J2CFeDIh.png",
        "https://i.imgur.com/fcnHtoNh.png",
        "https://i.imgur.com/ESz6o1Fh.png",
        "https://i.imgur.com/UgLvmUrh.png",
        "https://i.imgur.com/JHq6dDQh.png",
        "https://i.imgur.com/31GUhXlh.png",
    )

    /**
     * The list never changes after construction, so each id stays tied to the same URL.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_example, parent, false)
        // The cast needs the root view of image_example to be an AppCompatImageView; any other
        // root type makes this throw ClassCastException.
        return ImageViewHolder(view as AppCompatImageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageView = holder.image
        val url = urls[position]
        // Glide.with on the view's context ties the request to that context's lifecycle, and
        // loading into the same view again replaces any earlier pending request for it.
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            // a new random signature on every bind keeps a cached copy from being reused
            .signature(ObjectKey(UUID.randomUUID().toString()))
            .centerCrop()
            .into(imageView)
    }

    class ImageViewHolder(val image: AppCompatImageView) : RecyclerView.ViewHolder(image)
}
