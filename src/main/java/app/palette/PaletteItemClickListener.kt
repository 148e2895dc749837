/*
 * Handles a tap on a palette preview by reading the palette value at the bound position. If the
 * value is in PaletteUtils.premiumIndices or App.isPrivacyPolicyAccepted is true, the fragment
 * loads that palette at once. Otherwise a dialog offers two choices. The positive button hands the
 * value to AdDialogClickListener, and the negative button hands the fragment to
 * FragmentDialogClickListener.
 */
package app.palette

import android.view.View

import app.dialogs.AdDialogClickListener
import app.dialogs.FragmentDialogClickListener

import androidx.appcompat.app.AlertDialog

import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.R

class PaletteItemClickListener(
    private val adapter: PaletteAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(adapter) {
            val color = colors[position]
            val context = fragment

            if (color in PaletteUtils.premiumIndices || App.isPrivacyPolicyAccepted) {
                context.loadPalette(color)
            } else {
                // mainActivity() is force-unwrapped, so a tap while the fragment has no activity
                // throws a NullPointerException.
                AlertDialog.Builder(context.mainActivity()!!)
                    .apply {
                        setTitle(context.getString(R.string.dialog_watch))
                        setIcon(R.drawable.ic_glamour)
                        setMessage(
                            context.getString(
                                R.string.or_upgrade,
                            ),
                        )
                        setPositiveButton(
                            R.string.watch,
                            AdDialogClickListener(context, color),
                        )
                        setNegativeButton(
                            R.string.unlock_premium,
                            FragmentDialogClickListener(context),
                        )
                        // There is no cancel handler, so dismissing the dialog leaves the palette
                        // unloaded.
                        setOnCancelListener(
                            null,
                        )
                    }
                    .show()
            }
        }
    }
}
