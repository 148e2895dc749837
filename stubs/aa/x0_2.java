// Stand-in for a minified class of outside code (not served here): its shared executor, which the
// app's TaskCallback reads and does not use.
package aa;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class x0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
