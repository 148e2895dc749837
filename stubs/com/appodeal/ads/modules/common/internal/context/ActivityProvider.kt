// Stand-in for the Appodeal ad SDK's activity-provider API (not served here): the members the
// SDK's session code calls. The states are what the app's activities go through.
package com.appodeal.ads.modules.common.internal.context

import android.app.Activity
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.Flow
import java.lang.ref.WeakReference

interface ActivityProvider {
    fun getResumedActivity(): Activity?
    val activityFlow: Flow<State>

    /** Told of the app's start/stop and of each activity's state. */
    interface LifecycleCallback : DefaultLifecycleObserver {
        fun onActivityResumed(activity: Activity?) {}
        fun onActivityPaused(activity: Activity?) {}
        fun onActivityDestroyed(activity: Activity?) {}
        fun onAppConfigurationChanged(newConfig: Configuration) {}
    }

    sealed class State {
        class Resumed(val activity: WeakReference<Activity>) : State()
        class Paused(val activity: WeakReference<Activity>) : State()
        class Destroyed(val activity: WeakReference<Activity>) : State()
        class ConfigurationChanged(val newConfig: Configuration) : State()
    }
}
