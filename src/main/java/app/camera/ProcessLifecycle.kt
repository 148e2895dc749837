/*
 * Exposes the counters and flags that a lifecycle task updates, with a LifecycleRegistry owned by
 * this object serving as its lifecycle.
 */
package app.camera

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The whole app's lifecycle, counted over its activities: started and resumed counts, and whether
 * the delayed pause and stop have been sent. (The library's ProcessLifecycleOwner keeps these
 * private, so LifecycleTask works on this one.)
 */
class ProcessLifecycle : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    /**
     * Both start true because, before any activity starts, there is no pause or stop left to send.
     */
    var pauseSent = true
    var stopSent = true
    val registry = LifecycleRegistry(this)

    override val lifecycle get() = registry
}
