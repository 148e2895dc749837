/*
 * Exposes a single process-wide SessionManager that forwards every call to one SessionManagerImpl.
 * The impl is built on first access of the object, with a Default-dispatcher scope, the app
 * context provider and an updater over a repository over the shared storage holder. Uptime,
 * session amount and the start, pause and resume calls go to the impl's tracker. Callbacks, JSON
 * restore, store dropping and updates go to the impl itself.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.context.AppContextProvider
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.storage.AppStorageHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

internal object SessionManagerProxy : SessionManager {

    /**
     * Building this once per process means every caller of the proxy shares the same scope, flows
     * and storage.
     */
    private val impl = SessionManagerImpl(
        CoroutineScope(Dispatchers.Default),
        AppContextProvider.INSTANCE,
        SessionUpdater(SessionRepository(AppStorageHolder.instance))
    )

    /**
     * This returns the tracker's current uptime value, while observeAppUptime returns the flow it
     * comes from.
     */
    override fun getAppUptime(): Long =
        impl.tracker.appUptime

    override fun observeAppUptime(): StateFlow<Long> = impl.tracker.observeAppUptime()

    override fun getCurrentSession(): SessionInfo? =
        impl.currentSession

    override fun observeSessionsAmount(): StateFlow<Int> = impl.tracker.observeSessionsAmount()

    override fun startSession() {
        impl.tracker.startSession()
    }

    override fun pauseSession() {
        impl.tracker.pauseSession()
    }

    override fun resumeSession() {
        impl.tracker.resumeSession()
    }

    override fun addLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback) {
        impl.addLifecycleCallback(lifecycleCallback)
    }

    override fun restoreFromJson(obj: JSONObject) {
        impl.restoreFromJson(obj)
    }

    override fun dropSessionStore() {
        impl.dropSessionStore()
    }

    override fun updateSession() {
        impl.updateSession()
    }

    /** Starts session tracking on the manager's own scope; only the first call sets it up. */
    fun initSession() {
        // The launch returns at once, so callers get no signal when initialization has finished.
        impl.scope.launch { impl.initSession() }
    }
}
