/*
 * On click, switches the start screen to its Unsplash state by showing the divider and hiding the
 * info card and help button. It then opens the photo picker over the activity's content view.
 */
package app.listeners

import android.view.View
import utils.hide
import utils.show
import com.github.basshelal.unsplashpicker.presentation.PhotoPickerFragment
import color.palette.pantone.photo.editor.ui.views.StartFragment

class UnsplashPickerClickListener(private val fragment: StartFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.run {
            divider.show(true)
            infoCard.hide(true)
            helpButton.hide(true)
        }
        PhotoPickerFragment.show(
                fragment.mainActivity()!!,
                android.R.id.content,
                PhotoPickerSelectionListener(fragment)
        )
    }
}
