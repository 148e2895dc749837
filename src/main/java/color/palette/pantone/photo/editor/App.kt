package color.palette.pantone.photo.editor

import android.app.Application
import android.content.Context
import com.cioccarellia.ksprefs.KsPrefs

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object AppHelper {
        private lateinit var app: App

        val appContext: Context get() = app.applicationContext

        val prefs: KsPrefs by lazy { KsPrefs(appContext) }

        val clipboard get() = appContext.getSystemService(Context.CLIPBOARD_SERVICE)

        /** Set once the "premium" entitlement is seen active; it unlocks the premium features. */
        var isPrivacyPolicyAccepted = false

        fun getApp(): App = app

        fun context(): Context = appContext
    }
}
