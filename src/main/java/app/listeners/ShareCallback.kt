/*
 * Turns a saved palette image into a share chooser, once for each pending export.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import palette.view.AbstractPaletteView
import java.io.File

/** After the palette image is saved: shares it when the export asked for sharing. */
class ShareCallback(private val fragment: PaletteFragment) : AbstractPaletteView.ResultListener {
    override fun onImageSaved(uri: Uri) {
        if (!fragment.exportPending || uri == Uri.EMPTY) return
        // Cleared first, so a save that stops early below still uses up the request.
        fragment.exportPending = false
        val context = fragment.context ?: return
        val path = uri.path ?: return
        // If FileProvider cannot map the file, the call throws and a plain file Uri is shared
        // instead.
        val shared = runCatching {
            FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
        }.getOrDefault(Uri.fromFile(File(path)))
        // The flag gives the receiving app read access to the shared Uri.
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, shared)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
