package task;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

import app.rules.CameraStateBase;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object payload;

    public DelayedTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 expects a CameraStateBase and calls markChanged() before publish(). Every other kind
        // expects a DTBAdMRAIDBannerController, so a mismatched payload throws ClassCastException.
        switch (kind) {
            case 0:
                CameraStateBase surface = (CameraStateBase) payload;
                surface.markChanged();
                surface.publish();
                return;
            default:
                DTBAdMRAIDBannerController.p((DTBAdMRAIDBannerController) payload);
                return;
        }
    }
}
