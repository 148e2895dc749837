package task;

import aa.x0_2;

import com.criteo.publisher.s_2;

import ef.m_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutorService;

/**
 * target's type depends on the method called: s_2 for a_7, SurfaceCompleter for attachCompleter,
 * TaskCompletionSource for then. Any
 * other pairing throws ClassCastException.
 */
public final class TaskCallback implements CallbackToFutureAdapter.Resolver<Void>, s_2.a_2, com.google.android.gms.tasks.Continuation, m_2.b_2 {
    public final Object target;

    @Override
    public final Object a_7() {
        return s_2.N1((s_2) this.target);
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        ((SurfaceCompleter) this.target).completer = completer;
        return "SurfaceOutputImpl close future complete";
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        ExecutorService executorService = x0_2.a;
        // A successful task forwards its result, and otherwise a non-null exception. If neither
        // holds, nothing is forwarded. The method always returns null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        return null;
    }

    public TaskCallback(Object target) {
        this.target = target;
    }
}
