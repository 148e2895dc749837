/*
 * Gives camera state holders no-op change hooks that subclasses override as needed.
 */
package app.rules;

/**
 * Base of camera state holders: markChanged() marks a change and publish() publishes it; neither
 * does anything unless a subclass says so.
 */
public abstract class CameraStateBase {
    public void publish() {
    }

    public void markChanged() {
    }
}
