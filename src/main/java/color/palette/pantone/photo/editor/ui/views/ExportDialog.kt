/*
 * Shows a bottom sheet built from export_bottom_sheet, whose child views are checked and wrapped
 * in a ButtonPanelBinding before click listeners are attached to four of them. The fragment
 * lifecycle sets the order of calls: onCreateDialog installs a show listener, onAttach takes the
 * parent fragment as the callback, onCreateView fills binding, and onViewCreated reads binding.
 * Nothing may touch binding before onCreateView returns. Each click listener receives this dialog,
 * and the hashtag listener also gets the hashtags string resource.
 */
package color.palette.pantone.photo.editor.ui.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ButtonPanelBinding
import app.listeners.BottomSheetShowListener
import app.listeners.ExportDialogCancelClickListener
import app.listeners.ExportDialogMultiClickListener
import app.listeners.ExportDialogSaveClickListener
import listeners.HashtagsClickListener
import listeners.OnExportCallback
import lookup.ViewLookup
import color.palette.pantone.photo.editor.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExportDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonPanelBinding
    /**
     * Stays null until onAttach sets it from the parent fragment.
     */
    var callback: OnExportCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog here, so the cast holds; setting
        // the listener before returning puts it in place before the sheet is first shown.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheetDialog.setOnShowListener(BottomSheetShowListener())
        return bottomSheetDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement OnExportCallback; if it is null or of another type,
        // the cast throws and attachment fails.
        callback = parentFragment as OnExportCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.export_bottom_sheet, container, false)
        // Every required child is looked up in turn; the first missing one is reported
        var missingId = R.id.extract_colors
        val extractColors = ViewLookup.find(R.id.extract_colors, view) as ConstraintLayout?
        if (extractColors != null) {
            missingId = R.id.extract_colors_image_view
            // The image views only have to exist; they are not kept in the binding.
            if ((ViewLookup.find(R.id.extract_colors_image_view, view) as ImageView?) != null) {
                missingId = R.id.hashtags_copy
                val hashtagsCopy = ViewLookup.find(R.id.hashtags_copy, view) as AppCompatButton?
                if (hashtagsCopy != null) {
                    missingId = R.id.save_button
                    val saveButton = ViewLookup.find(R.id.save_button, view) as ConstraintLayout?
                    if (saveButton != null) {
                        missingId = R.id.save_image_view
                        if ((ViewLookup.find(R.id.save_image_view, view) as ImageView?) != null) {
                            missingId = R.id.share_button
                            val shareButton = ViewLookup.find(R.id.share_button, view) as ConstraintLayout?
                            if (shareButton != null) {
                                missingId = R.id.share_image_view
                                if ((ViewLookup.find(R.id.share_image_view, view) as ImageView?) != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    binding = ButtonPanelBinding(
                                        view as LinearLayout,
                                        extractColors,
                                        hashtagsCopy,
                                        saveButton,
                                        shareButton
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried, so if hashtags_copy is absent, for example, the
        // exception names that resource even though extract_colors was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to read binding here because the lifecycle runs onCreateView before onViewCreated.
        binding.leftPanel.setOnClickListener(
            ExportDialogSaveClickListener(this)
        )
        binding.rightPanel.setOnClickListener(
            ExportDialogCancelClickListener(this)
        )
        binding.header.setOnClickListener(ExportDialogMultiClickListener(
            this,
            initialState
        ))
        binding.actionButton.setOnClickListener(HashtagsClickListener(
            this,
            getString(R.string.hashtags)
        ))
    }

    companion object {
        /**
         * Handed to ExportDialogMultiClickListener as its starting value.
         */
        private const val initialState = 0
    }
}
