/*
 * One object serves three callback interfaces, and each method casts the shared target to the type
 * it needs. attachCompleter stores the completer on a DeferrableSurface as its
 * terminationCompleter, and the other two methods pass the target to static helpers. A method
 * whose cast doesn't match the target throws ClassCastException.
 */
package app.rules;

import adapter.FutureAdapter;

import com.criteo.publisher.s_2;
import com.yandex.mobile.ads.impl.c81;
import com.yandex.mobile.ads.impl.tf_2;
import com.yandex.mobile.ads.impl.uq;

public final class DeferrableTermination implements FutureAdapter.Resolver, s_2.a_2, uq.b_2 {
    public final Object target;

    public DeferrableTermination(final Object target) {
        this.target = target;
    }

    @Override
    public final Object a_7() {
        return s_2.b2((s_2) target);
    }

    @Override
    public final String attachCompleter(final FutureAdapter.Completer completer) {
        final DeferrableSurface surface = (DeferrableSurface) target;
        // Written under the surface's lock, so code that reads terminationCompleter under the same
        // lock sees the stored value.
        synchronized (surface.lock) {
            surface.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
    }

    @Override
    public final uq a(final tf_2 tf) {
        return c81.c((uq) target, tf);
    }
}
