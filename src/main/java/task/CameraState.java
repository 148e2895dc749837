/*
 * Adds a mutable rotation field that ImageRotationCallback sets in degrees.
 */
package task;

import androidx.annotation.RequiresApi;

import app.rules.CameraStateBase;

@RequiresApi(api = 21)
public final class CameraState extends CameraStateBase {
    public int rotation;
}
