/*
 * Batches queued visibility changes into one combined androidx transition. Callers fill
 * pendingChanges, and beginChanges merges each entry's transition into a TransitionSet and starts
 * it as a delayed transition on the root. It then applies each start visibility and moves the
 * batch to runningChanges. A listener empties runningChanges when the combined transition ends.
 * findTransitionsForView reads back, per matching entry, the first visibility change recorded for
 * a view.
 */
package div.util

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import td.m_2

class TransitionHelper(@JvmField val divView: m_2) {

    /**
     * Filled by callers before beginChanges; emptied when beginChanges hands them over.
     */
    @JvmField
    val pendingChanges = ArrayList<ChangeInfo>()
    @JvmField
    val runningChanges = ArrayList<ChangeInfo>()

    @JvmField
    var animating = false

    fun beginChanges(root: ViewGroup, postpone: Boolean) {
        // Ends transitions still running on root, so they jump to their end state before the new
        // batch captures start values.
        if (postpone) TransitionManager.endTransitions(root)

        val transition = TransitionSet()
        for (info in pendingChanges) transition.addTransition(info.transition)

        transition.addListener(PendingTransitionListener(transition, this))
        // Must run before the visibility writes below, so the transition records the old state as
        // its start and animates to the new one.
        TransitionManager.beginDelayedTransition(root, transition)

        for (info in pendingChanges) {
            for (pendingChange in info.startActions) {
                // If an entry has several start actions, the last visibility written wins, but
                // every action is still appended to endActions.
                info.view.visibility = pendingChange.visibility
                info.endActions += pendingChange
            }
        }

        // Clearing first drops the previous batch; runningChanges then holds exactly this batch
        // until the listener clears it.
        runningChanges.clear()
        runningChanges.addAll(pendingChanges)
        pendingChanges.clear()
    }

    // Clears the running changes once the transition ends and detaches itself
    class PendingTransitionListener(
        private val combined: Transition,
        private val helper: TransitionHelper
    ) : TransitionListenerAdapter() {
        /**
         * Clears every running change, then removes itself from combined, so it fires at most once.
         */
        override fun onTransitionEnd(transition: Transition) {
            helper.runningChanges.clear()
            combined.removeListener(this)
        }
    }

    /**
     * Couples one view with its transition, the visibility changes to apply at begin, and the list
     * those changes are copied into as they run.
     */
    class ChangeInfo(
        @JvmField val transition: Transition,
        @JvmField val view: View,
        @JvmField val startActions: List<VisibilityBase.VisibilityChange>,
        @JvmField val endActions: MutableList<VisibilityBase.VisibilityChange>
    )

    abstract class VisibilityBase {
        class VisibilityChange(@JvmField val visibility: Int) : VisibilityBase()
    }

    companion object {

        /**
         * Views are matched with ==, and each matching entry adds at most its first end action;
         * entries with empty endActions add nothing.
         */
        @JvmStatic
        fun findTransitionsForView(
            view: View,
            animations: ArrayList<ChangeInfo>
        ): ArrayList<VisibilityBase.VisibilityChange> {
            val result = ArrayList<VisibilityBase.VisibilityChange>()
            for (item in animations) {
                val transition = if (item.view == view) {
                    item.endActions.firstOrNull()
                } else null
                if (transition != null) result.add(transition)
            }
            return result
        }
    }
}
