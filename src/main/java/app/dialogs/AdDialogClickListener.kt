/*
 * Handles a dialog button press for the palette at a given position by picking the first option
 * that applies: load the palette directly, show a rewarded video, show an interstitial, or show a
 * no-video toast.
 */
package app.dialogs

import android.content.DialogInterface
import utils.ToastUtils.showToast
import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import com.appodeal.ads.Appodeal

class AdDialogClickListener(private val fragment: PaletteFragment, private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The branches are checked in order, so a rewarded video is chosen over an interstitial
        // when both can be shown.
        if (App.isPrivacyPolicyAccepted) {
            fragment.loadPalette(position)
        } else if (Appodeal.canShow(Appodeal.REWARDED_VIDEO)) {
            RewardedAdCallback(fragment, position)
            // mainActivity()!! throws if the fragment has no activity at this point.
            Appodeal.show(fragment.mainActivity()!!, Appodeal.REWARDED_VIDEO)
        } else if (Appodeal.canShow(Appodeal.INTERSTITIAL)) {
            InterstitialAdCallback(fragment, position)
            Appodeal.show(fragment.mainActivity()!!, Appodeal.INTERSTITIAL)
        } else {
            showToast(fragment.mainActivity()!!, R.string.no_video)
        }
    }
}
