package task;

import androidx.annotation.RequiresApi;

import app.rules.m0_2;

@RequiresApi(api = 21)
public final class CameraState extends m0_2 {
    /**
     * The rotation in degrees; ImageRotationCallback stores only values in [0, 360).
     */
    public int rotation;
}
