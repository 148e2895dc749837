// Stand-in for a minified class of the Google measurement SDK (not served here): the measurement state the callers touch.
package e8;

public abstract class q4_2 {
    public State b;

    public abstract void w(Boolean flag, boolean persist);

    /** What the callers read from the state. */
    public abstract static class State {
        public Store h;

        public abstract Config n();
    }

    /** The app config. */
    public interface Config {
        Object h();
    }

    /** The value store. */
    public interface Store {
        Object e(Object appId, Object flag);
    }
}
