/*
 * Serves two unrelated callbacks that share three untyped fields. On a surface-request
 * transformation update it subtracts the rotation already applied by the CameraOutput owner,
 * normalizes the difference into 0 to 359 degrees, checks that it runs on the main thread and
 * stores the result in the settings CameraState when it changed. As an a70.a_2 listener it
 * forwards its fields and the argument to hm.v.
 */
package task;

import androidx.camera.core.impl.utils.Threads;

import androidx.camera.core.SurfaceRequest;

import com.yandex.mobile.ads.impl.a70;
import com.yandex.mobile.ads.impl.e70;
import com.yandex.mobile.ads.impl.hm;
import com.yandex.mobile.ads.impl.l8;
import com.yandex.mobile.ads.impl.ma0;

import app.callbacks.CameraOutput;

public final class ImageRotationCallback implements SurfaceRequest.TransformationInfoListener, a70.a_2 {
    public final Object owner;
    public final Object settings;
    public final Object state;

    /**
     * The fields are cast per method. invoke reads them as l8.a_2, e70 and ma0, while
     * onTransformationInfoUpdate reads owner as CameraOutput and state and settings as CameraState.
     */
    public ImageRotationCallback(l8.a_2 owner, Object state, Object settings) {
        this.owner = owner;
        this.state = state;
        this.settings = settings;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        CameraOutput output = (CameraOutput) this.owner;
        CameraState cameraState = (CameraState) this.settings;
        // For example, 90 minus an applied 180 gives -90, and -90 % 360 is -90, plus 360 is 270,
        // and 270 % 360 stays 270, so rotation becomes 270.
        int degrees = info.getRotationDegrees() - output.appliedRotationDegrees();
        ((CameraState) this.state).getClass();
        // normalize to [0, 360)
        int normalized = ((degrees % 360) + 360) % 360;
        cameraState.getClass();
        Threads.checkMainThread();
        // Writing only on change skips the store when an update repeats the current rotation.
        if (cameraState.rotation != normalized) {
            cameraState.rotation = normalized;
            cameraState.getClass();
        }
    }

    @Override // com.yandex.mobile.ads.impl.a70.a_2
    public final void invoke(Object obj) {
        hm.v((l8.a_2) this.owner, (e70) this.state, (ma0) this.settings, (l8) obj);
    }
}
