/*
 * Both callbacks carry the palette position chosen before the ad and load that palette on the
 * fragment when their event fires; they differ only in which event that is.
 */
package app.dialogs

import color.palette.pantone.photo.editor.ui.views.PaletteFragment

/**
 * What happens after the ad offered for a locked palette: once it is watched, the palette at
 * position loads. The ad SDK here never has an ad to show, so nothing calls these yet.
 */
class RewardedAdCallback(private val fragment: PaletteFragment, private val position: Int) {
    fun onRewardedVideoFinished() = fragment.loadPalette(position)
}

class InterstitialAdCallback(private val fragment: PaletteFragment, private val position: Int) {
    fun onInterstitialClosed() = fragment.loadPalette(position)
}
