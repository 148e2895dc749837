package app.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment

/** OnClickListener that passes the picked colors to the host activity */
class ColorPickerConfirmListener(private val fragment: ColorPickerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            // Colors are stored before leaving; without an activity they are dropped.
            mainActivity()?.pickedColors = colors
            findNavController().navigateUp()
        }
    }
}
