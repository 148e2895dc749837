// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a report sender with its queue.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

public abstract class hl {
    public BlockingQueue a;
    public LinkedHashMap b;

    public abstract Map a(Map common, Map own);

    public abstract void b(Map params, my entry);
}
