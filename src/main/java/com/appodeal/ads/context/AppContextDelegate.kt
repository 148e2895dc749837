/*
 * Process-wide holder of the application context that also receives that application's activity
 * lifecycle and configuration callbacks. It keeps a weak reference to the resumed activity and
 * publishes each change into a shared flow. ContextModule hands out the same object through a
 * lazy.
 */
package com.appodeal.ads.context

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

/** The name the package receiver sets the context under. */
typealias ApplicationContext = AppContextDelegate

/**
 * Holds the application context once it is handed over and follows the app's activities: the
 * resumed one, and each state change as a flow that replays the latest state to a new collector.
 */
object AppContextDelegate : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    @JvmField
    @Volatile
    var applicationContext: Context? = null

    @Volatile
    private var resumed: WeakReference<Activity>? = null
    /**
     * Emits never suspend. A new collector first gets the latest state, and a state is lost only
     * when 64 emissions are already waiting on a slow collector.
     */
    private val states = MutableSharedFlow<ActivityProvider.State>(replay = 1, extraBufferCapacity = 64)

    /** Keeps the application context; a new application is followed from then on. */
    @Synchronized
    fun setApplicationContext(context: Context) {
        // Taking the application context where one exists avoids holding an activity; a context
        // whose applicationContext is null is kept as given.
        val app = context.applicationContext ?: context
        // Handing over the same application again changes nothing, so its callbacks are never
        // registered twice.
        if (app === applicationContext) return
        (applicationContext as? Application)?.run {
            unregisterActivityLifecycleCallbacks(this@AppContextDelegate)
            unregisterComponentCallbacks(this@AppContextDelegate)
        }
        applicationContext = app
        // The recorded activity belonged to the old application, so it is forgotten.
        resumed = null
        (app as? Application)?.run {
            registerActivityLifecycleCallbacks(this@AppContextDelegate)
            registerComponentCallbacks(this@AppContextDelegate)
        }
    }

    /**
     * Throws until setApplicationContext has run at least once.
     */
    fun getApplicationContext(): Context =
        applicationContext ?: throw IllegalStateException("The application context is not set")

    fun getResumedActivity(): Activity? = resumed?.get()

    fun getActivityFlow(): Flow<ActivityProvider.State> = states

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
        // Emitted states carry weak references, so a replayed state does not keep an activity
        // alive.
        states.tryEmit(ActivityProvider.State.Resumed(WeakReference(activity)))
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the paused activity is the recorded one, so a late pause of an older
        // activity does not erase a newer resume.
        if (resumed?.get() === activity) resumed = null
        states.tryEmit(ActivityProvider.State.Paused(WeakReference(activity)))
    }

    override fun onActivityDestroyed(activity: Activity) {
        states.tryEmit(ActivityProvider.State.Destroyed(WeakReference(activity)))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        states.tryEmit(ActivityProvider.State.ConfigurationChanged(newConfig))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Unit
}

/** Where AppContextProvider takes its delegate from. */
object ContextModule {
    @JvmField
    val delegateLazy: Lazy<AppContextDelegate> = lazy { AppContextDelegate }
}
