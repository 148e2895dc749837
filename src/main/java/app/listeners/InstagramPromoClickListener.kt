/*
 * Click handler on the start screen that shows an Instagram promo alert with an icon, a title and
 * a message; its positive button hands the activity to InstaLinkClickListener.
 */
package app.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.pickimage.InstaLinkClickListener
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.views.StartFragment

class InstagramPromoClickListener(private val fragment: StartFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without an attached main activity, the click does nothing.
        fragment.mainActivity()?.let {
            AlertDialog.Builder(it).run {
                setTitle(it.getString(R.string.tg_promo_title))
                setIcon(R.drawable.ic_instagram_dialog)
                setMessage(it.getString(R.string.ig_promo))
                setPositiveButton(R.string.tag_action, InstaLinkClickListener(it))
                setOnCancelListener(null)
                show()
            }
        }
    }
}
