// Stand-in for a minified class of the Google measurement SDK (not served here): the flag list and one flag that the callers name.
package e8;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
    public static final List a = new ArrayList();
    public static final Object P = new Object();
}
