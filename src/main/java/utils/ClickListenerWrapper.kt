/*
 * bind replaces any click listener the view already had, since a view holds only one.
 */
package utils

import android.view.View

/** Hands a click on to a Kotlin function. */
class ClickListenerWrapper(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}

fun View.bind(onClick: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(onClick))
