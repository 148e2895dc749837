// Stand-in for a minified class of an SDK that no registry here serves: the measurement SDK's flag list (named so in the first commit).
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List all = new ArrayList();
}
