/*
 * Workers are inner instances, each tied to the runner that created it.
 */
package tasks;

import android.util.Log;

/** Runs tasks on its workers; a task that fails is reported to the runner, which logs it. */
public class TaskRunner {
    /** What a task is run with: the worker running it. */
    public interface Handle {
    }

    /** A worker of this runner (outer). */
    public final class Worker implements Handle {
        public final TaskRunner outer = TaskRunner.this;
    }

    public void onTaskFailed(final Exception exception) {
        // Logs at error level with the exception's stack trace, under the tag TaskRunner.
        Log.e("TaskRunner", "Task failed", exception);
    }
}
