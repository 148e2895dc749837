package com.appodeal.ads.utils.session

import kotlinx.coroutines.Job as q1_2
import kotlin.jvm.internal.Ref.BooleanRef as c0_2
import kotlin.jvm.internal.Ref.ObjectRef as g0_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun SessionManagerImpl.initSession() {
    // getAndSet makes this setup run at most once, even under concurrent calls; later calls return
    // without doing anything.
    if (!initialized.getAndSet(true)) {
        observeSessionsAmount()
            .onEach { ObserveSessionStoreSizeAction(this, null).invoke(it, null) }
            .launchIn(scope)

        val resumeJob = g0_2<q1_2>()
        val zeroResumeFlag = c0_2()
        // The flag starts true before any activity emission reaches ObservePauseResumeLambda.
        zeroResumeFlag.element = true
        contextProvider.activityFlow
            .onEach(ObservePauseResumeLambda(
                pendingJob = resumeJob.element,
                tracker = this,
                skipResume = zeroResumeFlag.element
            ))
            .launchIn(scope)

        observeAppUptime()
            .onEach { ObserveUpdateIntervalAction(this, null).invoke(it, null) }
            .launchIn(scope)
        startSession()
    }
}
