/*
 * Shows extracted colors in a three-column grid, split into sections by zero placeholders, and
 * wires a row of format buttons. onViewCreated checks the colors argument and inserts the
 * placeholders. It then passes the section boundary indexes to ExtractedColorAdapter and hands
 * that one adapter to ColorSpanSizeLookup and to every button listener.
 */
package color.palette.pantone.photo.editor.ui.views

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import color.palette.pantone.photo.editor.R
import app.databinding.ButtonGridBinding
import utils.ClickListenerWrapper as LambdaClickListener
import app.listeners.AdapterSelectOneClickListener
import app.listeners.ColorSpanSizeLookup
import app.listeners.ColorsAdapterOrCropActivityClickListener
import app.listeners.ColorsAdapterSelectFiveCropFragmentClickListener
import app.listeners.ColorsAdapterSelectFourCropFragmentClickListener
import app.listeners.ColorsAdapterSelectThreeCropFragmentClickListener
import app.listeners.ColorsAdapterSelectTwoCropFragmentClickListener
import app.palette.ExtractedColorAdapter

class ColorsFragment : BaseFragment() {

    private lateinit var binding: ButtonGridBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_colors, container, false).apply {
            binding = ButtonGridBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Get all colors
        val colors = arguments?.getIntArray("colors")?.toList()
        // When arguments are present, a missing array or fewer than 12 colors closes the screen
        // before any view is wired.
        if (arguments != null) {
            if (colors.isNullOrEmpty() || colors.size < 12) {
                findNavController().navigateUp()
                return
            }
        }

        binding.close.setOnClickListener(LambdaClickListener { findNavController().navigateUp() })
        // Placeholders are inserted left to right, so each index already counts the earlier
        // inserts. With userSize 5 they land at 0, 6, 12 and 18, leaving five colors each at 1–5,
        // 7–11 and 13–17, with the remaining colors after 18.
        val myList = colors!!.toMutableList()
        // Falls back to 5 only when there are no arguments; a Bundle that lacks the key returns 0
        // from getInt.
        val userSize = arguments?.getInt("userSize") ?: 5
        myList.add(0, 0)
        myList.add(userSize + 1, 0)
        myList.add(userSize + 6 + 1, 0)
        // MutableList.add throws when the index exceeds the current size, so this insert needs at
        // least userSize + 10 colors, i.e. 15 for userSize 5.
        myList.add(userSize + 12 + 1, 0)
        Log.d("TYPE", myList.toString())
        // Each index is the one just before a placeholder, e.g. 5, 11 and 17 for userSize 5.
        val theAdapter = ExtractedColorAdapter(
            myList, dominantIndex = userSize,
            primaryIndex = userSize + 5 + 1,
            otherIndex = userSize + 5 + 5 + 2,
            activity = mainActivity()!!
        )
        // Set before the adapter is attached, as RecyclerView disallows changing it afterwards.
        theAdapter.setHasStableIds(true)
        binding.colorList.isNestedScrollingEnabled = false
        binding.colorList.setHasFixedSize(true)
        binding.colorList.adapter = theAdapter
        val gridLayoutManager =
            GridLayoutManager(mainActivity()!!, 3, GridLayoutManager.VERTICAL, false)
        // Span sizes come from ColorSpanSizeLookup, which is built on this same adapter.
        gridLayoutManager.spanSizeLookup = ColorSpanSizeLookup(theAdapter)
        binding.colorList.layoutManager = gridLayoutManager

        // Set items click listener for button grid
        binding.rgb.setOnClickListener(
            ColorsAdapterOrCropActivityClickListener(
                theAdapter, DEFAULT_INT
            )
        )
        // Like rgb above, each format button gets its own listener over the shared adapter,
        // together with DEFAULT_INT.
        binding.hex.setOnClickListener(
            ColorsAdapterSelectTwoCropFragmentClickListener(
                theAdapter, DEFAULT_INT
            )
        )
        binding.cmyk.setOnClickListener(
            ColorsAdapterSelectThreeCropFragmentClickListener(
                theAdapter, DEFAULT_INT
            )
        )
        binding.hsl.setOnClickListener(
            ColorsAdapterSelectFourCropFragmentClickListener(
                theAdapter, DEFAULT_INT
            )
        )
        binding.hsv.setOnClickListener(
            ColorsAdapterSelectFiveCropFragmentClickListener(
                theAdapter, DEFAULT_INT
            )
        )
        // Unlike the other buttons, the argb listener takes only the adapter.
        binding.argb.setOnClickListener(AdapterSelectOneClickListener(theAdapter))
    }

    companion object {

        private const val DEFAULT_INT = 0
    }

}
