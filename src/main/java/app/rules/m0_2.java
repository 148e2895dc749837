package app.rules;

/**
 * Base of camera state holders: b() marks a change and a() publishes it; neither does anything
 * unless a subclass says so.
 */
public abstract class m0_2 {
    public void a() {
    }

    public void b() {
    }
}
