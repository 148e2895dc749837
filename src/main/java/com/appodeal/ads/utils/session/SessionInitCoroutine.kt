package com.appodeal.ads.utils.session

import fk.q1_2
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.g0_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun SessionManagerImpl.initSession() {
    // getAndSet makes this setup run at most once, even under concurrent calls; later calls return
    // without doing anything.
    if (!initialized.getAndSet(true)) {
        observeSessionsAmount()
            .onEach(ObserveSessionStoreSizeAction(manager = this))
            .launchIn(scope)

        val resumeJob = g0_2<q1_2>()
        val zeroResumeFlag = c0_2()
        // The flag starts true before any activity emission reaches ObservePauseResumeLambda.
        zeroResumeFlag.b = true
        contextProvider.activityFlow
            .onEach(ObservePauseResumeLambda(
                resumedJob = resumeJob,
                manager = this,
                zeroResume = zeroResumeFlag
            ))
            .launchIn(scope)

        observeAppUptime()
            .onEach(ObserveUpdateIntervalAction(manager = this))
            .launchIn(scope)
        startSession()
    }
}
