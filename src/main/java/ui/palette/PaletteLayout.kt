/*
 * Vertical linear palette of 7 circle items, with all views taken from an inflated BaseBinding.
 * Item size and span offset are both a seventh of 70% of the layout size, and the gap between
 * items is a fifth of that.
 */
package ui.palette

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBinding
import app.palette.ui.PaletteBaseView as PaletteBase
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import palette.view.PaletteParams

open class PaletteLayout(
  params: PaletteParams
) : PaletteBase(params) {

  override val paletteItemLayout get() = R.layout.palette_circle_item
  override val paletteSize get() = 7

  override val orientation get() = LinearLayoutManager.VERTICAL
  /**
   * Assigned only in setupViews; moveView, imageView and paletteList read it, so accessing them
   * earlier throws.
   */
  lateinit var binding: BaseBinding

  override val layout get() = R.layout.base
  override val moveView: View? get() = binding.paletteList
  final override val imageView: SizeAwareImageView get() = binding.image
  override val whiteLayout: View? get() = null
  override val paletteList: RecyclerView get() = binding.paletteList

  /**
   * layoutSize 700 gives spanOffset 70 and spacing 14.
   */
  final override val spacing get() = spanOffset / 5

  final override fun setupViews() {
    binding = BaseBinding.inflate(
      /* inflater = */ LayoutInflater.from(context),
      /* parent = */ this
    )
  }

  final override val itemSpacing get() = spanOffset
  /**
   * The float product is truncated: 700 * 0.7f = 490, then 490 / 7 = 70.
   */
  final override val spanOffset get() = (layoutSize * 0.7f).toInt() / 7

}
