package palette.view

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.Dimension
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.palette.ColorSwatchAdapter

import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.model.PaletteViewModel
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView

import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.isGranted

import screenshot.ScreenshotSaver as QuickShot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import special.SpecialPaletteView

import touch.NoOpTouchListener

import utils.SpacingItemDecoration
import utils.ToastUtils
import utils.ViewUtils

/**
 * Base for palette views. The main palette (micro = false) stays hidden until its image is loaded;
 * the micro palette is set up at once at 1/10 of the display height.
 */
abstract class AbstractPaletteView(params: PaletteParams) :
    ConstraintLayout(params.activity), QuickShot.QuickShotListener {

    /** Whether the palette currently intercepts touch events. */
    var touchable: Boolean = false

    var redrawn = false

    var adapter: ColorSwatchAdapter? = null

    /** Holds whether palette should be painted as microcosm. */
    val micro: Boolean = params.micro

    /** Holds fragment associated with palette. */
    val fragment: PaletteFragment = params.fragment

    /** Holds activity associated with palette. */
    val activity: MainActivity = params.activity

    val viewModel: PaletteViewModel by lazy { params.fragment.viewModel }

    /**
     * setupViews and the abstract members below run before any subclass property initializers, so
     * overrides must not rely on subclass fields set in their own initializers.
     */
    init {
        setupViews()
        layoutDirection = LAYOUT_DIRECTION_LTR

        if (!micro) {
            // Hidden until applyBitmapUpdate shows it, so the palette never appears before the
            // image is sized.
            ViewUtils.setVisibility(this, View.INVISIBLE, false)
        }

        var colors: List<Int> = emptyList()

        if (micro) {
            if (!viewModel.sourceColors.value.isNullOrEmpty()) {
                viewModel.sourceColors.value?.let {
                    // The micro palette shows only the first paletteSize source colors, e.g. 12
                    // source colors with paletteSize 5 gives 5.
                    colors = it.take(paletteSize).also(::onPaletteListChanged)
                }
            }

            viewModel.sourceColors.observe(
                fragment.viewLifecycleOwner, SourceColorsObserver(this)
            )
        } else {
            // The main palette follows the generated palette rather than the raw source colors.
            if (!viewModel.palette.value.isNullOrEmpty()) {
                viewModel.palette.value?.let {
                    onPaletteListChanged(it)
                    colors = it
                }
            }

            viewModel.palette.observe(
                fragment.viewLifecycleOwner,
                Observer(PaletteListObserver(this))
            )
        }

        // Seeded with the current colors so the first draw is not empty before the observer fires.
        adapter = ColorSwatchAdapter(
            paletteSize,
            isSpecialLayout,
            itemSpacing,
            spanOffset,
            paletteItemLayout,
            colors
        ).apply { setHasStableIds(true) }

        paletteList.run {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = this@AbstractPaletteView.adapter
        }

        val manager = createLayoutManager()
        // Only a LinearLayoutManager has an orientation; the grid layout may use another manager,
        // so the cast must stay behind this check.
        if (layout != R.layout.grid) {
            (manager as LinearLayoutManager).orientation = orientation
        }
        paletteList.layoutManager = manager

        // The main palette calls setupPalette from applyBitmapUpdate, once its image size is
        // known.
        if (micro) setupPalette()
    }

    /** Makes the image and the space around it consume touches; used by the main palette only. */
    @SuppressLint("ClickableViewAccessibility")
    open fun setupTouchListeners() {
        moveView?.setOnTouchListener(NoOpTouchListener())
        imageView.setOnTouchListener(NoOpTouchListener(0))
        whiteLayout?.setOnTouchListener(NoOpTouchListener())
    }

    open fun applyCenterCrop() {
        if (micro) this.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Touches reach children unless this is a micro palette that is currently touchable.
        return micro && touchable
    }

    abstract val paletteList: RecyclerView

    abstract val moveView: View?

    abstract val whiteLayout: View?

    open val isSpecialLayout: Boolean get() = this is SpecialPaletteView

    open val itemSpacing: Int
        get() = 0

    open val spanOffset: Int
        get() = 0

    /** Returns this layout's spacing around child view, in pixels. */
    @get:Dimension open val spacing: Int
        get() = 0

    /** Number of colors shown in the palette. */
    abstract val paletteSize: Int

    /** Layout resource of a single palette item. */
    @get:LayoutRes abstract val paletteItemLayout: Int

    /** View that shows the photo. */
    abstract val imageView: SizeAwareImageView

    /** Called after the palette has been set up. */
    open fun onSetupComplete() {}

    /** Called first from the constructor to set up the views. */
    abstract fun setupViews()

    /**
     * Creates the layout manager for [paletteList].
     * @see {@link RecyclerView.LayoutManager}
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /** Creates palette offsets & size for recycler view. */
    open fun getDecoration(): RecyclerView.ItemDecoration {
        return SpacingItemDecoration(spacing, paletteSize, orientation, false, false)
    }

    /** Sets the alpha of the palette list and the move view. */
    open fun setContentAlpha(alpha: Float) {
        paletteList.alpha = alpha
        moveView?.alpha = alpha
    }

    /** Gets bitmap width when set. */
    open val imageWidth: Int
        get() = if (micro) microSize else imageView.imageWidth

    /** Orientation of the palette list. */
    abstract val orientation: Int

    /** Returns the palette layout resource. */
    @get:LayoutRes
    abstract val layout: Int

    fun getLayoutSize(): Int {
        // Square side that fits the image, e.g. 1080 x 720 gives 720.
        return if (micro) microSize else Math.min(imageHeight, imageWidth)
    }

    // Height of the original palette, micro size otherwise
    val preferredSize: Int
        get() = if (micro) microSize else this.height

    // Size (height & width) of palette in microMode in pixels (1/10 of displayMetrics.heightPixels)
    val microSize: Int
        get() = if (micro) fragment.displayMetrics.heightPixels / 10 else this.width

    /* Full-size height */
    open val imageHeight: Int
        get() = if (micro) microSize else imageView.imageHeight

    /** Main method for setup palette; the main palette also gets its alpha and touch handling here. */
    @SuppressLint("ClickableViewAccessibility")
    fun setupPalette() {
        applyCenterCrop()
        // A later image sets the palette up again: its spacing replaces the one added before.
        if (paletteList.itemDecorationCount > 0) paletteList.removeItemDecorationAt(0)
        paletteList.addItemDecoration(getDecoration())
        onSetupComplete()

        if (!micro) {
            // The seek bar runs 0..100, so a progress of 75 gives an alpha of 0.75.
            setContentAlpha(fragment.binding.transBar.progress / 100f)

            setupTouchListeners()
            touchable = true
        }
    }

    /** Shows [bitmap] in the image view. */
    fun setBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)

        if (!micro) {
            // Only the main palette resizes itself after the image loads.
            imageView.listener = ImageLoadedListener(this)
        }
    }

    open fun onPaletteListChanged(list: List<Int>) {}

    /** Saves a screenshot of the palette, asking for storage permission below Android 11. */
    open fun takeMainShot() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The permission request suspends, so it runs in a coroutine on the main thread, where
            // the screenshot and dialog must be created.
            CoroutineScope(Dispatchers.Main).launch {
                val result = activity.permissionsBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .build()
                    .sendSuspend()
                // Exactly one permission was requested, so the result holds one entry.
                if (result.first().isGranted()) {
                    takeShot()
                } else {
                    AlertDialog.Builder(activity).apply {
                        setCancelable(true)
                        setMessage(R.string.permission_write_never_askagain)
                    }.show()
                }
            }
        } else {
            takeShot()
        }
    }

    interface ResultListener {
        fun onImageSaved(uri: Uri)
    }

    /**
     * Touch and controls stay off until onQuickShotSuccess or onQuickShotFailed turns them back
     * on, or until the view turns out to have no size to capture.
     */
    fun takeShot() {
        touchable = false
        fragment.disableControls()

        // Must match the condition in resetLayoutSize, or the size set here is never restored.
        if (layout != R.layout.behind || itemSpacing != preferredSize / 5) {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // A pending layout would capture the old size, so the shot waits for the next layout pass
        // with wrap-content params.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so it fires only once per shot.
                    v.removeOnLayoutChangeListener(this)
                    // A zero-sized view cannot be captured, so the user gets an error toast
                    // instead.
                    if (v.width > 0 && v.height > 0) {
                        // Saved into the app's first external media directory.
                        val directory = App.context().externalMediaDirs.first().path
                        QuickShot.of(v)
                            .setResultListener(this@AbstractPaletteView)
                            .setPath(directory)
                            .toPNG()
                            .save()
                    } else {
                        val hostActivity = fragment.mainActivity()
                        if (hostActivity != null) {
                            ToastUtils.showToast(hostActivity, R.string.image_load_error)
                        }
                        resetLayoutSize()
                        fragment.enableControls()
                        touchable = true
                    }
                }
            })
        } else if (width > 0 && height > 0) {
            val directory = App.context().externalMediaDirs.first().path
            QuickShot.of(this)
                .setResultListener(this)
                .setPath(directory)
                .toPNG()
                .save()
        } else {
            val hostActivity = fragment.mainActivity()
            if (hostActivity != null) {
                ToastUtils.showToast(hostActivity, R.string.image_load_error)
            }
            resetLayoutSize()
            fragment.enableControls()
            touchable = true
        }
    }

    override fun onQuickShotSuccess(path: String?) {
        resetLayoutSize()
        Toast.makeText(App.context(), R.string.success, Toast.LENGTH_SHORT).show()

        resultListener?.onImageSaved(Uri.parse(path))

        fragment.enableControls()
        touchable = true
    }

    override fun onQuickShotFailed(path: String, errorMessage: String) {
        resetLayoutSize()
        ToastUtils.showToast(activity, R.string.not_saved)

        // Listeners get Uri.EMPTY on failure instead of a null URI.
        resultListener?.run { onImageSaved(Uri.EMPTY) }
        fragment.enableControls()
        touchable = true
    }

    fun resetLayoutSize() {
        if (layout != R.layout.behind || itemSpacing != preferredSize / 5) {
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /** The same values under their other names, for the callers that read them so. */
    @get:JvmName("layoutSizeValue") val layoutSize get() = getLayoutSize()
    @JvmName("paletteSizeValue") fun getPaletteSize() = paletteSize
    @JvmName("imageViewValue") fun getImageView() = imageView
    @JvmName("imageWidthValue") fun getImageWidth() = imageWidth
    @JvmName("imageHeightValue") fun getImageHeight() = imageHeight
    @JvmName("spanOffsetValue") fun getSpanOffset() = spanOffset
    @JvmName("itemSpacingValue") fun getItemSpacing() = itemSpacing
    @JvmName("microSizeValue") fun getMicroSize() = microSize

    companion object {
        /**
         * Shared by all palette views; only the last listener set receives results.
         */
        var resultListener: ResultListener? = null

        /** Resizes the image view and redraws the palette once the image is loaded. */
        fun applyBitmapUpdate(
            paletteView: AbstractPaletteView
        ) {
            // Cleared first so this update runs once per loaded image.
            paletteView.imageView.listener = null
            paletteView.imageView.layoutParams = paletteView.imageView.layoutParams.apply {
                width = paletteView.imageWidth
                height = paletteView.imageHeight
            }

            paletteView.setupPalette()
            paletteView.adapter?.itemWidth = paletteView.spanOffset
            paletteView.adapter?.itemHeight = paletteView.itemSpacing
            paletteView.adapter?.notifyDataSetChanged()

            // invalidate and requestLayout make the new image size and adapter sizes take effect
            // before the palette is shown.
            paletteView.redrawn = true
            paletteView.invalidate()
            paletteView.requestLayout()
            ViewUtils.show(paletteView, true)
        }
    }
}
