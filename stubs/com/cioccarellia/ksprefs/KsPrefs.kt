// Stand-in for the KsPrefs key-value library (com.cioccarellia:ksprefs), which no registry
// here serves: only the members the app calls, storing real values in SharedPreferences.
package com.cioccarellia.ksprefs

import android.content.Context
import android.content.SharedPreferences

class KsPrefs(context: Context, namespace: String = context.packageName) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("ksp_$namespace", Context.MODE_PRIVATE)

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
