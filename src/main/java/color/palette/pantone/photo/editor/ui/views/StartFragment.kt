/*
 * Builds the start screen from fragment_start. onCreateView checks that thirteen child views exist
 * and packs the root plus twelve of them into a SettingsBinding. onViewCreated then sets up the
 * examples grid and wires click and check listeners, each constructed with this fragment.
 * App.isPrivacyPolicyAccepted is read twice there: once to change title and help button
 * visibility, and once to pick the switch's initial state and its change listener. The binding
 * must be filled before onViewCreated runs, which the fragment lifecycle ensures.
 */
package color.palette.pantone.photo.editor.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.SettingsBinding
import app.listeners.CheckedChangeListener
import app.listeners.InstagramPromoClickListener
import app.listeners.LaunchCoroutineLambda
import app.listeners.LaunchRequestLambda
import app.listeners.LinkInputDialogClickListener
import app.listeners.ResetCheckedChangeListener
import app.listeners.StartFragmentActivityLambda
import app.listeners.StartFragmentDialogClickListener
import app.listeners.UnsplashPickerClickListener
import app.palette.ImageExampleAdapter
import lookup.ViewLookup
import utils.ClickListenerWrapper
import utils.GridSpacingDecoration
import utils.setVisibility
import utils.show
import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial

class StartFragment : BaseFragment() {

    /**
     * Set only by onCreateView; onViewCreated reads it without any check.
     */
    lateinit var binding: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_start, container, false)
        // Every required child is looked up in turn; the first missing one is reported
        var missingId = R.id.camera
        // Each lookup below is cast to the type the binding expects, so a view of another class in
        // the layout throws ClassCastException rather than being reported as missing.
        val camera = ViewLookup.find(R.id.camera, view) as FloatingActionButton?
        if (camera != null) {
            missingId = R.id.examples
            val examples = ViewLookup.find(R.id.examples, view) as RecyclerView?
            if (examples != null) {
                missingId = R.id.gallery
                val gallery = ViewLookup.find(R.id.gallery, view) as FloatingActionButton?
                if (gallery != null) {
                    missingId = R.id.instagram
                    val instagram = ViewLookup.find(R.id.instagram, view) as AppCompatImageButton?
                    if (instagram != null) {
                        missingId = R.id.link
                        val link = ViewLookup.find(R.id.link, view) as FloatingActionButton?
                        if (link != null) {
                            missingId = R.id.points_holder
                            val pointsHolder = ViewLookup.find(R.id.points_holder, view) as CardView?
                            if (pointsHolder != null) {
                                missingId = R.id.premium
                                val premium = ViewLookup.find(R.id.premium, view) as AppCompatImageButton?
                                if (premium != null) {
                                    missingId = R.id.premium_label
                                    val premiumLabel = ViewLookup.find(R.id.premium_label, view) as AppCompatTextView?
                                    if (premiumLabel != null) {
                                        missingId = R.id.rate
                                        val rate = ViewLookup.find(R.id.rate, view) as FloatingActionButton?
                                        if (rate != null) {
                                            missingId = R.id.switch_hd
                                            val switchHd = ViewLookup.find(R.id.switch_hd, view) as SwitchMaterial?
                                            if (switchHd != null) {
                                                missingId = R.id.title
                                                // The title view must exist but is not passed to the
                                                // binding.
                                                if ((ViewLookup.find(R.id.title, view) as AppCompatTextView?) != null) {
                                                    missingId = R.id.unsplash
                                                    val unsplash = ViewLookup.find(R.id.unsplash, view) as FloatingActionButton?
                                                    if (unsplash != null) {
                                                        missingId = R.id.unsplash_bg
                                                        // No cast is applied, so unsplash_bg may be any View
                                                        // type.
                                                        val unsplashBg = ViewLookup.find(R.id.unsplash_bg, view)
                                                        if (unsplashBg != null) {
                                                            // The root of fragment_start must be a
                                                            // ConstraintLayout, or this cast throws
                                                            // ClassCastException.
                                                            val layout = view as ConstraintLayout
                                                            binding = SettingsBinding(
                                                                layout, camera, examples,
                                                                gallery, instagram, link, pointsHolder, premium, premiumLabel,
                                                                rate, switchHd, unsplash, unsplashBg
                                                            )
                                                            return layout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID of the first missing view into its resource name for the message; a layout
        // lacking switch_hd fails naming switch_hd, after the ten earlier lookups succeeded.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // COLUMN_COUNT sets the number of columns. The same value goes to GridSpacingDecoration so
        // the spacing matches the column count, for example 2 columns with 30 spacing.
        val layoutManager = StaggeredGridLayoutManager(COLUMN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        // A new adapter is created each time the view is created and is configured before being
        // attached below.
        val adapter = ImageExampleAdapter(0)
        binding.optionList.run {
            // With nested scrolling off, the list does not hand its scroll deltas to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
            // Tells RecyclerView that adapter content changes do not change its own size, so item
            // updates avoid relayout of the whole list.
            setHasFixedSize(true)
            // Must run before the adapter is attached at this.adapter below; RecyclerView.Adapter
            // throws IllegalStateException if setHasStableIds is called once the adapter has
            // observers.
            adapter.setHasStableIds(true)
            // Keeps up to 17 off-screen item views for reuse without rebinding, instead of
            // RecyclerView's default of 2.
            setItemViewCacheSize(17)
            addItemDecoration(
                GridSpacingDecoration(
                    COLUMN_COUNT,
                    30
                )
            )
            this.adapter = adapter
            this.layoutManager = layoutManager
        }

        binding.infoButton.setOnClickListener(InstagramPromoClickListener(this))

        // Only after acceptance is the title shown and the help button made invisible; otherwise
        // both keep their layout visibility.
        if (App.isPrivacyPolicyAccepted) {
            binding.titleText.show(true)
            binding.helpButton.setVisibility(View.INVISIBLE, true)
        }

        // Some buttons receive a lambda wrapped in ClickListenerWrapper, others a listener object
        // directly.
        binding.helpButton.setOnClickListener(
            ClickListenerWrapper(StartFragmentActivityLambda(this))
        )
        binding.fabFourth.setOnClickListener(
            StartFragmentDialogClickListener(this)
        )
        binding.fabSecond.setOnClickListener(
            ClickListenerWrapper(LaunchRequestLambda(this))
        )
        binding.fabFirst.setOnClickListener(
            ClickListenerWrapper(LaunchCoroutineLambda(this))
        )
        binding.fabThird.setOnClickListener(
            LinkInputDialogClickListener(this)
        )
        binding.fabFifth.setOnClickListener(
            UnsplashPickerClickListener(this)
        )

        if (App.isPrivacyPolicyAccepted) {
            // isChecked is set before any listener is attached, so this initial change does not
            // reach CheckedChangeListener.
            binding.enableSwitch.isChecked = true
            binding.enableSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        } else {
            // Without acceptance the switch keeps its checked state from the layout, and changes
            // go to ResetCheckedChangeListener instead.
            binding.enableSwitch.setOnCheckedChangeListener(ResetCheckedChangeListener(this))
        }
    }

    companion object {
        /**
         * Shared by the layout manager and the spacing decoration, so changing it here keeps both
         * in agreement.
         */
        private const val COLUMN_COUNT = 2
    }
}
