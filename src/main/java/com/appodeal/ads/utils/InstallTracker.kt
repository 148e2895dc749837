/*
 * Gives install tracking the shared KeyValueStorage, read from its companion on each access.
 */
package com.appodeal.ads.utils

import com.appodeal.ads.storage.KeyValueStorage

/** Tracked installs: package name to the deadline (ms) by which an install is reported. */
object InstallTracker {
    val storage: KeyValueStorage get() = KeyValueStorage.storage
}
