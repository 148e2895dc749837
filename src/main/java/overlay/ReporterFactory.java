package overlay;

public final class ReporterFactory implements yf.c_2 {

    @Override
    public final Object get() {
        // Returns a new ErrorReporter on every call; only the factory itself is shared.
        return new ErrorReporter();
    }

    public static final class InstanceHolder {

        public static final ReporterFactory instance = new ReporterFactory();
    }
}
