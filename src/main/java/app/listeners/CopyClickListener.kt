package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment

/**
 * The copy button: copies the shown hex, as tapping the current colour does. [kind] tells the
 * merged click actions apart; the screen's one is 0.
 */
class CopyClickListener(fragment: ColorPickerFragment, kind: Int) :
    View.OnClickListener by CopyColorHexListener(fragment)
