// Stand-in for a minified class of an SDK that no registry here serves: the measurement SDK's flag list (named so in the first commit), the same list as e8.f1_2's.
package flags;

import java.util.List;

public final class FlagRegistry {
    public static final List all = e8.f1_2.a;
}
