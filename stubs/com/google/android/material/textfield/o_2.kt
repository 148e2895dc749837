// Stand-in for a minified internal of Material's text fields (the end-icon helper of a
// TextInputLayout), which the served Material keeps package-private under another name: only
// the click the app's shared listener forwards. It clears the field it belongs to.
package com.google.android.material.textfield

import android.widget.EditText

class o_2(private val field: EditText) {
    fun u() {
        field.text?.clear()
    }
}
