// Stand-in for the uCrop image-crop library (com.yalantis.ucrop), which no registry here serves.
// It keeps only the members the app calls: a builder that packs the source and destination Uris,
// the maximum result size and the toolbar title into an Intent for UCropActivity and launches it
// through an ActivityResultLauncher, plus helpers that read the written Uri or the error back out
// of the result Intent.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    /** Caps the written image at [width] by [height] pixels (the image is only ever scaled down). */
    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        extras.putInt(EXTRA_MAX_SIZE_X, width)
        extras.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    /** Copies the settings held by [options] into this request. */
    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.optionBundle) }

    /** Opens [UCropActivity] through [launcher]; the result arrives in the launcher's callback. */
    fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The result comes back through the launcher here, whereas uCrop's own start methods use
        // startActivityForResult with UCrop.REQUEST_CROP.
        launcher.launch(Intent(context, UCropActivity::class.java).putExtras(extras))
    }

    /** Optional settings for the crop screen. */
    class Options {
        internal val optionBundle = Bundle()

        /** The title shown at the top of the crop screen. */
        fun setToolbarTitle(text: String?) {
            optionBundle.putString(EXTRA_TOOLBAR_TITLE, text)
        }
    }

    companion object {
        /** Result code UCropActivity finishes with when loading or writing the image failed. */
        const val RESULT_ERROR = 96

        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"
        const val EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.ToolbarTitle"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        /** Starts a crop request that reads [source] and writes the result to [destination]. */
        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The Uri the cropped image was written to, from a RESULT_OK result Intent. */
        @JvmStatic
        fun getOutput(intent: Intent): Uri? =
            IntentCompat.getParcelableExtra(intent, EXTRA_OUTPUT_URI, Uri::class.java)

        /** The failure carried by a [RESULT_ERROR] result Intent. */
        @JvmStatic
        fun getError(result: Intent): Throwable? =
            IntentCompat.getSerializableExtra(result, EXTRA_ERROR, Throwable::class.java)
    }
}
