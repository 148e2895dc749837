package task;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

import app.rules.m0_2;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object payload;

    public DelayedTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        // Kind 0 expects an m0_2 and calls b() before a(). Every other kind expects a
        // DTBAdMRAIDBannerController, so a mismatched payload throws ClassCastException.
        switch (kind) {
            case 0:
                m0_2 surface = (m0_2) payload;
                surface.b();
                surface.a();
                return;
            default:
                DTBAdMRAIDBannerController.p((DTBAdMRAIDBannerController) payload);
                return;
        }
    }
}
