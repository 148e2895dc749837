/*
 * Supplies the default executor, which runs each task on the thread that calls execute.
 */
package executors;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor defaultExecutor() {
        return MoreExecutors.directExecutor();
    }
}
