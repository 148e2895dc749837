/*
 * View and Context shorthands that pass straight to ViewUtils and ToastUtils.
 */
package extensions

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import utils.ToastUtils
import utils.ViewUtils

/** Hides the view but keeps its place in the layout. */
fun View.invisible(animate: Boolean) = ViewUtils.setVisibility(this, View.INVISIBLE, animate)

/**
 * Takes a string resource id, not text.
 */
fun Context.toast(@StringRes message: Int) = ToastUtils.showToast(this, message)
