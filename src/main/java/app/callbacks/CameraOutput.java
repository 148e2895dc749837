/*
 * Lets each camera output report the rotation it applies; outputs that rotate nothing inherit
 * zero.
 */
package app.callbacks;

/**
 * An output of the camera pipeline; appliedRotationDegrees() is the rotation in degrees the output
 * already applies (none unless an output says otherwise).
 */
public interface CameraOutput {
    default int appliedRotationDegrees() {
        return 0;
    }
}
