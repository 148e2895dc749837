/*
 * Runnable choosing by kind. Kind 0 passes first to v_2.b and never returns normally, and any
 * other kind hands first and second, cast to a String, to gb_2.a_2.h.
 */
package task;

import com.yandex.mobile.ads.impl.gb_2;

import d2.v_2;

public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                v_2.b(first);
                throw null;
            default:
                gb_2.a_2.h((gb_2.a_2) first, (String) this.second);
                return;
        }
    }
}
