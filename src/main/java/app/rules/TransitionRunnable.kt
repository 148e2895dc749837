package app.rules

import android.util.Log

import androidx.fragment.app.FragmentManager

class TransitionRunnable(private val type: Int, private val first: Any?, private val second: Any?) :
    Runnable {
    override fun run() {
        // Type 0 passes the task to the host's handler; any other type treats the pair as a
        // completed fragment transition.
        when (this.type) {
            0 -> (first as TaskHost).handler.handle(second as TaskHost.Task)
            else -> {
                val transitionInfo = first as androidx.fragment.app.h_2.c_2
                val operation = second as androidx.fragment.app.t0_2.b_2
                transitionInfo.a()
                // Level 2 is Log.VERBOSE.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation " + operation + " has completed"
                    )
                }
            }

        }

    }

}
