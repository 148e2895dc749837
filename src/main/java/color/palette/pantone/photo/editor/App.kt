/*
 * Application class that publishes itself and an opened preferences store through its companion,
 * so other code reaches the context and prefs without holding a reference. On every start, it
 * reads a launch counter from the prefs and writes it back incremented.
 */
package color.palette.pantone.photo.editor

import android.app.Application
import android.content.Context
import com.cioccarellia.ksprefs.KsPrefs

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must run before prefs is created, because appContext reads app and would fail while
        // it is unset.
        app = this
        prefs = KsPrefs(appContext)
        prefs.put("first_launch_v4", prefs.get(0, "first_launch_v4") + 1)
    }

    companion object AppHelper {
        private lateinit var app: App

        val appContext: Context get() = app.applicationContext

        /** The prefs of the running app; each start opens them in its own context. */
        lateinit var prefs: KsPrefs
            private set

        val clipboard get() = appContext.getSystemService(Context.CLIPBOARD_SERVICE)

        /** Set once the "premium" entitlement is seen active; it unlocks the premium features. */
        var isPrivacyPolicyAccepted = false

        fun getApp(): App = app

        fun context(): Context = appContext
    }
}
