/*
 * Base activity that takes an image from the photo picker or from an image share intent and runs
 * it through the uCrop cropper. Every source ends in startCrop, which launches uCrop through
 * cropLauncher, and CropResultCallback then navigates with the result. The launchers are field
 * initialisers, so they are registered during construction, before the activity starts, as the
 * Activity Result API requires. Subclasses must set binding before a crop result arrives, because
 * CropResultCallback reads its nav host.
 */
package app.pickimage

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.databinding.FragmentHostBinding
import utils.ToastUtils
import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID

abstract class PickImageActivity : AppCompatActivity() {
    /**
     * Sets the crop output cap: 3840 by 3840 when true, 2048 by 2048 when false.
     */
    var highRes = false

    open lateinit var binding: FragmentHostBinding

    /**
     * pickLauncher and pickMediaLauncher do the same Uri check: one goes through UriResultCallback
     * and the other through an inline lambda.
     */
    val pickLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), UriResultCallback(this))

    val cropLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(), CropResultCallback(
                this
            )
        )

    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null && uri != Uri.EMPTY) {
                loadImage(uri)
            } else {
                ToastUtils.showToast(this, R.string.image_load_error)
            }
        }

    /**
     * Turns any exception from building or starting the crop into a toast instead of a crash;
     * callers of startCrop must catch exceptions themselves.
     */
    fun loadImage(uri: Uri) {
        try {
            startCrop(uri)
        } catch (e: Exception) {
            ToastUtils.showToast(this, R.string.image_load_error)
        }
    }

    fun startCrop(from: Uri) {
        val options = UCrop.Options()
        options.setToolbarTitle(PaletteUtils.getLocalizedString(R.string.edit_image))
        // A random UUID in the name gives each crop its own PNG file in cacheDir.
        val destination = Uri.fromFile(
            File(
                cacheDir,
                "cache" + UUID.randomUUID() + ".png"
            )
        )
        val crop = UCrop.of(from, destination)
        // The same cap is used for width and height, e.g. highRes false gives
        // withMaxResultSize(2048, 2048).
        crop.withMaxResultSize(if (highRes) 3840 else 2048, if (highRes) 3840 else 2048)
            .withOptions(options)
            .start(this, cropLauncher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Only ACTION_SEND is handled; other actions, and shares whose type does not start with
        // "image/", do nothing here.
        val action = intent?.action
        // Images shared from other apps are opened straight in the cropper
        when (action) {
            "android.intent.action.SEND" -> {
                val type = intent.type
                if (type?.startsWith("image/") == true) {
                    // API 33 and later use the typed getParcelableExtra; older versions use the
                    // untyped one, so the result is checked to be a Uri.
                    val sharedImageUri: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
                    }
                    if (sharedImageUri is Uri) loadImage(sharedImageUri)
                    else ToastUtils.showToast(this, R.string.image_load_error)
                }
            }
        }
    }
}

/**
 * Another name for PickImageActivity; both refer to the same class.
 */
typealias BaseImageActivity = PickImageActivity
