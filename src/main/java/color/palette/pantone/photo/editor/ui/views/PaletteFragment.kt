/*
 * Shows the chosen image under a swappable palette view, with a horizontal list of palette
 * previews kept in step with a row of tabs, plus buttons to pick colours, export, reset and
 * navigate. State that must outlive the view is kept in viewModel.savedState under the keys "uri",
 * "last", "size" and "morph". onViewCreated needs a "uri" argument other than the " " marker, and
 * navigates back with a toast otherwise. loadPalette swaps in a new palette view and loads the
 * image into it through Glide. The export methods dismiss the dialog, then either take a main shot
 * or navigate to the colours screen.
 */
package color.palette.pantone.photo.editor.ui.views

import actions.ExportController
import app.listeners.ResetColorsClickListener
import app.listeners.MoveGridToggleListener
import app.listeners.ExportDialogOpenListener
import app.listeners.ResetProgressClickListener
import app.listeners.ShowControlsClickListener
import app.listeners.HideControlsClickListener
import app.listeners.NavigationDestinationListener
import app.listeners.ShareCallback
import actions.PaletteImageTarget
import app.listeners.MorphSeekBarListener
import app.listeners.ToColorPickerFragmentAction
import app.listeners.ToColorsFragmentAction

import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.model.PaletteViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.signature.ObjectKey

import app.databinding.MainScreenBinding

import decoration.ItemSpacingDecoration

import generator.PaletteGenerator

import extensions.ImageRequestOptions
import utils.bind as click
import extensions.invisible
import extensions.toast
import utils.show as visible

import java.util.UUID

import palette.view.AbstractPaletteView

import app.palette.PaletteAdapter

import tabs.HeaderSyncHelper

import org.jetbrains.annotations.NotNull

class PaletteFragment : BaseFragment(), ExportController {

    lateinit var binding: MainScreenBinding
    private lateinit var controller: NavController
    /**
     * Registered in onResume and removed in onPause, so destination changes reach it only while
     * the fragment is resumed.
     */
    private val listener = NavigationDestinationListener(this)

    /**
     * Null until the first loadPalette call, and replaced on each call after that.
     */
    var paletteView: AbstractPaletteView? = null

    /**
     * The factory gets this fragment as its saved-state owner, so values put in savedState can be
     * restored when the fragment is recreated.
     */
    val viewModel: PaletteViewModel by viewModels {
        SavedStateViewModelFactory(App.getApp(), this, null)
    }

    var exportDialog: ExportDialog? = null
    /**
     * Set to false by save and true by share just before takeMainShot; this field is the only
     * difference between the two paths.
     */
    var exportPending = false

    /**
     * Lazy, so it is first read after the view exists; if the activity is null, the metrics keep
     * their zero defaults and heightPixels is 0.
     */
    val displayMetrics: DisplayMetrics by lazy {
        val displayMetrics = DisplayMetrics()
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        displayMetrics
    }

    override fun onCreateView(
        @NotNull inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Kept in a field because onPause and onResume use it to add and remove the destination
        // listener.
        controller = findNavController()
        val view = inflater.inflate(R.layout.fragment_pallete, container, false)
        binding = MainScreenBinding.bind(view)
        return binding.root
    }

    /**
     * Records "last" and "size" so a recreated fragment can rebuild the same palette; a missing
     * uri falls back to the " " marker.
     */
    fun loadPalette(last: Int) {
        paletteView = PaletteUtils.paletteFor(this, last, false)
        // Cleared first so the container only ever holds the newest palette view.
        binding.paletteView.removeAllViews()
        binding.paletteView.addView(paletteView)
        viewModel.savedState.set("last", last)
        // Falls back to 0 when paletteFor gave no view.
        viewModel.savedState.set("size", paletteView?.getPaletteSize() ?: 0)

        Glide
            .with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(viewModel.savedState.get<String>("uri") ?: " ")
            .transform(ImageRequestOptions())
            .centerCrop()
            .transition(BitmapTransitionOptions.withCrossFade(300))
            .signature(ObjectKey(UUID.randomUUID().toString()))
            .into(PaletteImageTarget(this, paletteView?.getImageView()))
    }

    /**
     * Only pick, switch and refresh are disabled; the open, reset and export buttons are just
     * hidden.
     */
    fun disableControls() {
        binding.pickButton.isEnabled = false
        binding.switchBar.isEnabled = false
        binding.refreshButton.isEnabled = false
        binding.apply {
            switchBar.invisible(true)
            refreshButton.invisible(true)
            openButton.invisible(true)
            resetButton.invisible(true)
            exportButton.invisible(true)
            pickButton.invisible(true)
        }
    }

    fun enableControls() {
        binding.switchBar.isEnabled = true
        binding.refreshButton.isEnabled = true
        binding.pickButton.isEnabled = true
        binding.apply {
            pickButton.visible(true)
            switchBar.visible(true)
            refreshButton.visible(true)
            openButton.visible(true)
            resetButton.visible(true)
            exportButton.visible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        controller.removeOnDestinationChangedListener(listener)
    }

    override fun onResume() {
        super.onResume()
        controller.addOnDestinationChangedListener(listener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment throws for a fragment that is not in the manager, so the dialog is saved
        // only while it is added.
        exportDialog?.let { dialog ->
            if (dialog.isAdded) {
                childFragmentManager.putFragment(outState, "export", dialog)
            }
        }
    }

    override fun onViewCreated(@NotNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The single space " " marks the absence of an image throughout this class.
        if (arguments != null && arguments?.getString("uri") != " ") {

            viewModel.savedState.set("uri", arguments?.getString("uri")!!)
            binding.paletteView.background.let { bg ->
                if (bg is BitmapDrawable) {
                    // mutate keeps the tile-mode change from spreading to other drawables that
                    // share the same state.
                    bg.mutate()
                    bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
            }

            disableControls()
            // Restores the last palette on recreation, or palette 0 the first time.
            loadPalette(viewModel.savedState.get<Int>("last") ?: 0)
            AbstractPaletteView.resultListener = ShareCallback(this)

            // A tenth of the screen height, e.g. 2400 px gives 240 px previews.
            val height = displayMetrics.heightPixels / 10
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            val paletteAdapter =
                PaletteAdapter(
                    ((0..PaletteUtils.paletteCount) subtract PaletteUtils.excludedPalettes).toList(),
                    (viewModel.savedState.get<String>("uri") ?: " "),
                    height,
                    this
                )
            // The prefetch count and cache size are both paletteCount, so built previews are kept
            // while the list scrolls.
            layoutManager.isItemPrefetchEnabled = true
            layoutManager.initialPrefetchItemCount = PaletteUtils.paletteCount
            binding.previews.setHasFixedSize(true)
            binding.previews.isNestedScrollingEnabled = false
            paletteAdapter.setHasStableIds(true)
            binding.previews.setItemViewCacheSize(PaletteUtils.paletteCount)
            binding.previews.adapter = paletteAdapter
            binding.previews.addItemDecoration(ItemSpacingDecoration())
            binding.previews.layoutManager = layoutManager
            //headers
            binding.headers.apply {
                PaletteUtils.tabTitles.forEach { title ->
                    newTab().apply {
                        text = title
                        // tabCount is 0 only before the first add, so only the first title starts
                        // out selected.
                        addTab(this, tabCount == 0)
                    }
                }
            }
            // Links the tabs to the preview list through the position table in
            // PaletteUtils.tabPositions.
            val headerSyncHelper =
                HeaderSyncHelper(binding.headers, binding.previews, PaletteUtils.tabPositions)
            headerSyncHelper.register()

            binding.refreshButton.setOnClickListener(ResetColorsClickListener(this))

            binding.gridButton.setOnClickListener(MoveGridToggleListener(this))
            binding.pickButton.click {
                val action =
                    ToColorPickerFragmentAction(
                        viewModel.palette.value!!.toIntArray(),
                        (viewModel.savedState.get<String>("uri") ?: " "),
                        paletteView?.getLayoutSize() ?: 0,
                        paletteView?.getImageHeight() ?: 0
                    )
                findNavController().navigate(action)
                // The progress reset happens after navigate, once the listener from the last line
                // of onViewCreated is attached.
                binding.switchBar.progress = 0
            }

            binding.exportButton.setOnClickListener(ExportDialogOpenListener(this))
            binding.resetButton.setOnClickListener(ResetProgressClickListener(this))
            binding.openButton.click { findNavController().navigateUp() }

            binding.transButton.setOnClickListener(ShowControlsClickListener(this))

            binding.closeToolbar.setOnClickListener(HideControlsClickListener(this))
            val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Maps progress to alpha; progress 50 gives 0.5f, and 100 gives full opacity.
                    paletteView?.setContentAlpha(progress / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
            binding.transBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
            // The saved value is restored before the max is set to 11 and before the morph
            // listener is attached, so restoring does not run MorphSeekBarListener.
            binding.switchBar.progress = viewModel.savedState.get<Int>("morph") ?: 0

            binding.switchBar.max = 11

            binding.switchBar.setOnSeekBarChangeListener(MorphSeekBarListener(this))
        } else {
            // Without a usable image the screen cannot be built, so the user is sent back.
            findNavController().navigateUp()
            mainActivity()?.toast(R.string.image_load_error)
        }
    }

    /**
     * Save and share differ only in exportPending. Both dismiss the dialog and take a new main
     * shot.
     */
    override fun savePaletteImage() {
        exportDialog?.dismiss()
        exportPending = false
        paletteView?.takeMainShot()
    }

    override fun sharePaletteImage() {
        exportDialog?.dismiss()
        exportPending = true
        paletteView?.takeMainShot()
    }

    override fun exportPalette() {
        exportDialog?.dismiss()
        val sourceColors = viewModel.sourceColors.value
        // When there are no source colours yet, the call only dismisses the dialog.
        if (sourceColors != null) {
            // the palette colors go before the source colors; fewer than ten source colors are
            // repeated in order to fill the ten places of the colours screen's dominant and
            // primary groups
            val colorsToExport = sourceColors.let {
                // Lists that are empty or already hold ten or more colours are used as they are.
                if (it.size in 1 until 10) PaletteGenerator.cycle(10, it) else it
            }.toMutableList()
            // Inserting at index 0 puts the palette first; a palette of 4 plus 10 filled source
            // colours gives 14 entries.
            viewModel.palette.value?.let { colorsToExport.addAll(0, it) }

            // The size comes from the view model, not from the current palette view.
            val size = viewModel.size
            val action =
                ToColorsFragmentAction(colorsToExport.toIntArray(), size)
            findNavController().navigate(action)
        }
    }
}
