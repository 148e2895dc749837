/*
 * Holds the views of pick_color_item, so adapters reach the swatch and its code without looking
 * them up again. inflate builds the layout and finds trip and color_code in it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import color.palette.pantone.photo.editor.R

/** Binding for pick_color_item: a swatch with its hex code and the mark of the selected slot. */
class PickColorItemBinding(
    private val rootView: View,
    val trip: AppCompatImageView,
    val colorCode: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent supplies layout params for the inflated root even when attachToParent is false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PickColorItemBinding {
            val view = inflater.inflate(R.layout.pick_color_item, parent, attachToParent)
            return PickColorItemBinding(view, view.findViewById(R.id.trip), view.findViewById(R.id.color_code))
        }
    }
}
