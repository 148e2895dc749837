package app.callbacks;

/**
 * An output of the camera pipeline; c() is the rotation in degrees the output already applies
 * (none unless an output says otherwise).
 */
public interface b2_2 {
    default int c() {
        return 0;
    }
}
