/*
 * Reacts to the two ways the photo picker closes. Both restore the home screen's views, and only a
 * chosen photo is then passed on to the activity's crop flow.
 */
package app.listeners

import android.net.Uri
import android.view.View
import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.ui.views.StartFragment
import com.github.basshelal.unsplashpicker.presentation.OnPhotoSelectedListener

/**
 * Hears from the photo picker opened by UnsplashPickerClickListener: either way the home screen's
 * views come back as they were; a chosen photo then goes into the crop screen.
 */
class PhotoPickerSelectionListener(private val fragment: StartFragment) : OnPhotoSelectedListener {

    override fun onPhotoSelect(photo: Uri) {
        // The home views are restored first, so they come back even when no activity is attached
        // to start the crop.
        restoreHome()
        fragment.mainActivity()?.startCrop(photo)
    }

    override fun onClickOutside() {
        restoreHome()
    }

    /** Undoes what UnsplashPickerClickListener did when opening the picker. */
    private fun restoreHome() {
        // A detached fragment or one without a view has no binding to touch, so nothing is
        // restored.
        if (!fragment.isAdded || fragment.view == null) return
        fragment.binding.run {
            divider.visibility = View.GONE // unsplash_bg
            infoCard.visibility = View.VISIBLE // points_holder
            // premium, which the home screen keeps invisible once premium is unlocked
            helpButton.visibility = if (App.isPrivacyPolicyAccepted) View.INVISIBLE else View.VISIBLE
        }
    }
}
