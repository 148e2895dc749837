/*
 * Click handler that sets the extracted-color adapter's color format to 1 on every click.
 */
package app.listeners

import android.view.View
import app.palette.ExtractedColorAdapter

class AdapterSelectOneClickListener(private val adapter: ExtractedColorAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.setColorFormat(1)
    }
}
