// Stand-in for KsPrefs' encryption types (the library's sealed EncryptionType), which no registry
// here serves: plain text [e_2], Base64 with its flags [c_2], the key-based AES types [a_3] and
// [b_2], and the Android keystore [d_2]. Only what the app's prefs read.
package k5

sealed class a_2 {
    /**
     * These hold no key, unlike KsPrefs' AES.
     */
    class a_3 : a_2()
    class b_2 : a_2()
    class c_2(val a: Int = android.util.Base64.DEFAULT) : a_2()
    class d_2 : a_2()
    class e_2 : a_2()
}
