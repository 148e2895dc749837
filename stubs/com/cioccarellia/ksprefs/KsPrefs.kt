// Stand-in for the KsPrefs key-value library (com.cioccarellia:ksprefs), which no registry
// here serves: only the members the app calls, storing real values in SharedPreferences.
// Its configuration (mode, charset, encryption type) is kept as the library keeps it; the other
// library parts the app's prefs use are stand-ins under their own names (k5, n5, q5, r5, s5, t5).
package com.cioccarellia.ksprefs

import android.content.Context
import android.content.SharedPreferences
import java.nio.charset.Charset

class KsPrefs(
    context: Context,
    namespace: String = context.packageName,
    config: c_2.() -> Unit = {}
) {
    /** The library's configuration: [a] the file mode, [b] the charset, [c] the encryption type. */
    class c_2 {
        var a: Int = Context.MODE_PRIVATE
        var b: Charset = n5.a_2.a
        var c: k5.a_2 = k5.a_2.e_2()
    }

    /** Holds the configuration of the last KsPrefs made; [a] throws before the first one. */
    companion object b_2 {
        private lateinit var config: c_2

        fun a(): c_2 = config
    }

    init {
        b_2.config = c_2().apply(config)
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences("ksp_$namespace", b_2.config.a)

    /** The value stored under [key], or [default] when there is none; its type follows [default]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(default: T, key: String): T = when (default) {
        is Boolean -> preferences.getBoolean(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        else -> preferences.getString(key, default as String?)
    } as T

    fun put(key: String, value: Any) {
        preferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
