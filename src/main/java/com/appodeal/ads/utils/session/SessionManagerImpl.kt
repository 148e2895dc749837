/*
 * Wraps a SessionMetricsImpl tracker, forwarding start, pause, resume, uptime and restore calls to
 * it, and holds session info in a lazily loaded state flow. Reads of the current session first
 * pass the stored value through updater.updateSession. They return null until initSession sets the
 * initialized flag. SessionStateHolder fans activity start and stop events out to every registered
 * callback.
 */
package com.appodeal.ads.utils.session

import androidx.lifecycle.LifecycleOwner
import com.appodeal.ads.context.AppContextProvider
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

internal class SessionManagerImpl(
    scope: CoroutineScope,
    internal val contextProvider: AppContextProvider,
    @JvmField internal val updater: SessionUpdater,
) : SessionManager, SessionMetrics {

    /**
     * Exposed so initSession and the actions it runs can launch their collectors in the same
     * scope.
     */
    @JvmField internal val scope: CoroutineScope = scope
    internal val tracker = SessionMetricsImpl(scope)
    internal val callbacks = SessionStateHolder()
    internal val initialized = AtomicBoolean(false)

    /**
     * LoadSessionsAction builds the flow on first access rather than at construction.
     */
    private val sessionFlowLazy = lazy(LoadSessionsAction(tracker = this))
    @get:JvmName("sessionFlowValue") private val sessionFlow by sessionFlowLazy
    /**
     * updateSession applies the updater only while this is true.
     */
    internal val activeFlow = MutableStateFlow(false)

    enum class SessionState {
        ReadyToUse, NeedToStartNew
    }

    @JvmField internal var cleanupJob: Job? = null
    internal val stateFlow = MutableStateFlow(SessionState.NeedToStartNew)

    override fun getCurrentSession(): SessionInfo? {
        // Returning here before initSession sets the flag means this call never triggers the lazy
        // load.
        if (!initialized.get()) {
            return null
        }
        if (initialized.get()) {
            sessionFlow.also {
                // updateAndGet applies updater.updateSession to the current value atomically,
                // retrying if another thread changed it meanwhile.
                it.updateAndGet { current ->
                    updater.updateSession(current, false)
                }
            }
        }
        return sessionFlow.value
    }

    override fun startSession() {
        tracker.startSession()
    }

    override fun getAppUptime(): Long {
        return tracker.getAppUptime()
    }

    override fun resumeSession() {
        tracker.resumeSession()
    }

    override fun observeAppUptime(): StateFlow<Long> {
        return tracker.observeAppUptime()
    }

    override fun observeSessionsAmount(): StateFlow<Int> {
        return tracker.observeSessionsAmount()
    }

    override fun pauseSession() {
        tracker.pauseSession()
    }

    /**
     * Restores state from JSON
     */
    override fun restoreFromJson(json: JSONObject) {
        tracker.restoreFromJson(json)
    }

    override fun addLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback) {
        callbacks.addCallback(lifecycleCallback)
    }

    /** The sessions as loaded on first access; see sessionFlowLazy. */
    fun getSessionFlow(): MutableStateFlow<SessionInfo> = sessionFlow

    override fun dropSessionStore() {
        // The drop runs asynchronously in the manager's scope, so this call returns before it
        // completes.
        scope.launch { DropSessionStoreAction(this@SessionManagerImpl, null).invoke(this, null) }
    }

    /** Adds the time since the last resume to the current session while an activity is visible. */
    override fun updateSession() {
        if (activeFlow.value) {
            getSessionFlow().update { updater.updateSession(it, false) }
        }
    }

}

internal class SessionStateHolder: ActivityProvider.LifecycleCallback {
    /**
     * Being a set, it registers a callback that is equal to an existing one only once.
     */
    private val _state = MutableStateFlow<Set<ActivityProvider.LifecycleCallback>>(emptySet())
    val state: StateFlow<Set<ActivityProvider.LifecycleCallback>> = _state

    fun addCallback(callback: ActivityProvider.LifecycleCallback) {
       // update retries on contention, so concurrent adds are not lost.
       _state.update {
           it + callback
       }
    }

    override fun onStart(owner: LifecycleOwner) {
       // Iterates a snapshot of the immutable set, so a callback added during dispatch is seen
       // only on the next event.
       state.value.forEach {
           it.onStart(owner)
       }
    }
    override fun onStop(owner: LifecycleOwner) {
        state.value.forEach {
            it.onStop(owner)
        }
    }
}
