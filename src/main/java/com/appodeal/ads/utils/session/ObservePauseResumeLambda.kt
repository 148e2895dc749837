/*
 * Reacts to each activity lifecycle state by deciding whether the app is in the foreground and
 * updating the shared session flows. A resumed activity records resume times and, if the state
 * flow was marked NeedToStartNew, rolls the active session into history and starts a new one. With
 * no resumed activity it updates the current session and arms a timer that marks NeedToStartNew
 * after the app uptime period. Each call cancels the previous timer, then forwards the event to
 * the registered lifecycle callbacks.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

internal class ObservePauseResumeLambda(
    private var pendingJob: Job?,
    private val tracker: SessionManagerImpl,
    private var skipResume: Boolean,
) : suspend (ActivityProvider.State) -> Unit {

    override suspend fun invoke(state: ActivityProvider.State) {
        // cancel the pending new-session timer, if any
        pendingJob?.cancel()
        val activeActivity = tracker.contextProvider.getResumedActivity() != null
        if (activeActivity) {
            // Exactly one foreground event is let through without touching resume times when the
            // flag starts true; after that every foreground event records them.
            if (skipResume) {
                skipResume = false
            } else {
                // Record the resume time of the active session
                tracker.getSessionFlow().update { sessionInfo ->
                    val currentTimeMillis = System.currentTimeMillis()
                    val currentTimeMonoMs = SystemClock.elapsedRealtime()

                    sessionInfo.copy(
                        activeSession = sessionInfo.activeSession.copy(
                            resumeTimeMs = currentTimeMillis,
                            resumeTimeMonoMs = currentTimeMonoMs
                        )
                    )
                }
            }

            // Check if previously no visible activity was observed - we need to start new session
            tracker.stateFlow.update {
                // Only a NeedToStartNew state creates a session. Any other state simply becomes
                // ReadyToUse.
                if (it == SessionManagerImpl.SessionState.NeedToStartNew) {
                    tracker.getSessionFlow().update { sessionInfo ->
                        val currentTimeMillis = System.currentTimeMillis()
                        val currentTimeMonoMs = SystemClock.elapsedRealtime()

                        val sessionsAmount = tracker.tracker.observeSessionsAmount().value

                        // The session id counter in AppTimes is bumped and used as the new id.
                        // Example: a counter of 4 gives session id 5 and stores 5 back into
                        // AppTimes.
                        val nextSessionId = sessionInfo.appTimes.sessionsAmount + 1

                        val newAppTimes = sessionInfo.appTimes.copy(
                            sessionsAmount = nextSessionId
                        )

                        // Create new empty session
                        val newSession =
                            Session(
                                sessionId = newAppTimes.sessionsAmount,
                                sessionUuid = UUID.randomUUID().toString(),
                                sessionUptimeMs = 0L,
                                sessionUptimeMonoMs = 0L,
                                sessionStartTimeMs = currentTimeMillis,
                                sessionStartTimeMonoMs = currentTimeMonoMs,
                                impressionsCount = 0,
                                resumeTimeMs = currentTimeMillis,
                                resumeTimeMonoMs = currentTimeMonoMs,
                            )

                        val currentSessions = sessionInfo.previousSessions
                        // The finished active session joins history, placeholders are dropped, and
                        // only the newest entries up to the amount are kept. Example: previous
                        // [s2, s3], active s4 and an amount of 2 give [s3, s4].
                        val newSessionsList =
                            (currentSessions + listOf(sessionInfo.activeSession))
                                // Remove default sessions
                                .filterNot { it == SessionDefaults.createDefault() }
                                .takeLast(sessionsAmount)

                        val newSessionInfo = sessionInfo.copy(
                            appTimes = newAppTimes,
                            activeSession = newSession, // Passing new, empty session
                            // Session that we have already finished, now should be added into history.
                            previousSessions = newSessionsList,
                        )

                        // Saving runs on a separate IO coroutine, so the flow update does not wait
                        // for storage.
                        CoroutineScope(Dispatchers.IO).launch {
                            // Save new sessionInfo
                            val updater = tracker.updater
                            updater.repository.saveSessionInfo(newSessionInfo)
                        }

                        newSessionInfo
                    }

                    // This check runs after the new session is in place. It calls resumeSession
                    // only when history has filled up to the configured amount.
                    if (tracker.getSessionFlow().value.previousSessions.size >= tracker.tracker.observeSessionsAmount().value) {
                        tracker.tracker.resumeSession()
                    }

                    logInternal("SessionTracker", "New session started: ${tracker.getSessionFlow().value.activeSession.sessionUuid}")
                }

                SessionManagerImpl.SessionState.ReadyToUse
            }
        } else {
            // Leaving the foreground updates the current session only once the manager reports it
            // is initialized.
            if (tracker.initialized.get()) {
                tracker.getSessionFlow().update { e -> tracker.updater.updateSession(e, true) }
            }

            // If there is no visible activity after the app uptime period, a new session is started
            pendingJob = tracker.scope.launch {
                // The timer waits appUptime on the manager's scope. A later call cancels it, so
                // the state changes only if no other lifecycle event arrives in time.
                delay(tracker.appUptime)
                // If we haven't observed resumed activity for appUptime period - we need to start new session
                tracker.stateFlow.value = SessionManagerImpl.SessionState.NeedToStartNew
            }
        }

        // activeFlow mirrors whether a resumed activity existed at this event.
        tracker.activeFlow.value = activeActivity

        // Propagate lifecycle callbacks
        val callbacks =
            tracker.callbacks.state.value

        // Callbacks are read from the snapshot taken above. Each receives the activity from the
        // state's reference, or the new configuration for configuration changes.
        when (state) {
            is ActivityProvider.State.Destroyed -> {
                callbacks.forEach { cb -> cb.onActivityDestroyed(state.activity.get()) }
            }

            is ActivityProvider.State.Paused -> {
                callbacks.forEach { cb -> cb.onActivityPaused(state.activity.get()) }
            }

            is ActivityProvider.State.Resumed -> {
                callbacks.forEach { cb -> cb.onActivityResumed(state.activity.get()) }
            }

            is ActivityProvider.State.ConfigurationChanged -> {
                callbacks.forEach { cb -> cb.onAppConfigurationChanged(state.newConfig) }
            }
        }
    }
}
