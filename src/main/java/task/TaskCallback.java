package task;

import aa.x0_2;

import com.criteo.publisher.s_2;

import ef.m_2;

import h8.Task;
import h8.i_2;

import java.util.concurrent.ExecutorService;

/**
 * target's type depends on the method called: s_2 for a_7, SurfaceCompleter for c, i_2 for d. Any
 * other pairing throws ClassCastException.
 */
public final class TaskCallback implements p0.b_2.c_2, s_2.a_2, h8.a_2, m_2.b_2 {
    public final Object target;

    @Override
    public final Object a_7() {
        return s_2.N1((s_2) this.target);
    }

    @Override
    public final String c(p0.b_2.a_2 completer) {
        ((SurfaceCompleter) this.target).completer = completer;
        return "SurfaceOutputImpl close future complete";
    }

    @Override
    public final Object d(Task task) {
        i_2 source = (i_2) this.target;
        ExecutorService executorService = x0_2.a;
        // A successful task forwards k(), and otherwise a non-null j() is forwarded. If neither
        // holds, nothing is forwarded. The method always returns null.
        if (task.n()) {
            source.a(task.k());
        } else if (task.j() != null) {
            Exception exception = task.j();
            source.a.q(exception);
        }
        return null;
    }

    public TaskCallback(Object target) {
        this.target = target;
    }
}
