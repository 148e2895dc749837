/*
 * Watches package-install broadcasts and acts on apps that have an entry in the install-tracking
 * preferences section. Each entry holds a deadline in milliseconds. If the deadline is still in
 * the future, the install is reported; if it has passed, the entry is deleted. register attaches
 * the receiver at runtime. onReceive moves the storage work onto an IO coroutine, which sets the
 * application context and initializes key-value storage before it reads any preferences. Errors
 * thrown synchronously in onReceive or register are logged instead of propagating.
 */
package com.appodeal.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.appodeal.ads.context.ApplicationContext
import com.appodeal.ads.storage.KeyValueStorage
import com.appodeal.ads.storage.PreferencesStorage
import com.appodeal.ads.utils.InstallTracker
import com.appodeal.ads.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppodealPackageAddedReceiver : BroadcastReceiver() {

    /**
     * Created on the first broadcast and reused afterwards; the IO dispatcher keeps preference
     * reads off the main thread that calls onReceive.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Make sure the SDK singletons are initialized before handling the broadcast
            SdkSingleton
            SdkCache.map
            if (intent.action == Intent.ACTION_PACKAGE_ADDED) {
                // The data string has the form "package:com.example.app", so splitting on ":" and
                // taking index 1 gives "com.example.app"; with no context, no data or no colon,
                // the method returns without doing anything.
                context.applicationContext?.let { appContext ->
                    intent.dataString?.split(":")?.getOrNull(1)?.let { packageName ->

                        scope.launch {
                            // Runs before the storage calls below, which rely on the application
                            // context and on initialized storage inside this coroutine.
                            ApplicationContext.setApplicationContext(appContext)
                            KeyValueStorage.storage.initialize()
                            if (packageName.isNotEmpty()) {
                                val storage = InstallTracker.storage.preferencesStorage
                                // The contains check lets a missing key become null, as distinct
                                // from a stored value that is read with the 0 default.
                                val tsMillis =
                                    if (storage.getPreferences(PreferencesStorage.Section.InstallTracking)
                                            .contains(packageName)
                                    ) {
                                        storage.getPreferences(PreferencesStorage.Section.InstallTracking)
                                            .getLong(packageName, 0L)
                                    } else {
                                        null
                                    }
                                if (tsMillis != null) {
                                    // The stored value is a deadline: a value of now + 60000 is
                                    // reported, while a value of 0 or any past time is treated as
                                    // expired.
                                    if (tsMillis > System.currentTimeMillis()) {
                                        PackageInstallReporter.report(packageName)
                                    } else {
                                        // The tracking period is over, forget the stored timestamp
                                        storage.getScope().launch {
                                            // The removal runs on the storage's own scope, so this
                                            // coroutine does not wait for the edit to finish.
                                            storage.getPreferences(PreferencesStorage.Section.InstallTracking)
                                                .edit()
                                                .remove(packageName)
                                                .apply()
                                        }
                                    }
                                }
                            }
                        }
                    } ?: return
                } ?: return
            }
        } catch (e: Throwable) {
            Log.log(e)
        }
    }

    fun register(context: Context) {
        // Below API 26 this method registers nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.registerReceiver(this, IntentFilter().apply {
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addDataScheme("package")
                })
            } catch (e: Throwable) {
                Log.log(e)
            }
        }
    }
}
