/*
 * Keeps app preferences in named sections, each a private SharedPreferences file opened from the
 * application context, with one shared IO scope for writes. The companion holds the single
 * KeyValueStorage, and its initialize opens every section once.
 */
package com.appodeal.ads.storage

import android.content.Context
import android.content.SharedPreferences
import com.appodeal.ads.context.AppContextDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Preferences kept by section, written on their own IO scope. */
class PreferencesStorage {
    enum class Section(val fileName: String) {
        InstallTracking("appodeal_install_tracking")
    }

    /**
     * SupervisorJob keeps one failed write from cancelling the other coroutines on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getPreferences(section: Section): SharedPreferences =
        AppContextDelegate.getApplicationContext().getSharedPreferences(section.fileName, Context.MODE_PRIVATE)

    fun getScope(): CoroutineScope = scope
}

class KeyValueStorage(val preferencesStorage: PreferencesStorage) {
    /** Opens every section once, so that their files are loaded before they are read. */
    fun initialize() {
        PreferencesStorage.Section.entries.forEach { preferencesStorage.getPreferences(it) }
    }

    companion object {
        val storage = KeyValueStorage(PreferencesStorage())
    }
}
