// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a queued report.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public abstract class ql {
    public LinkedHashMap b = new LinkedHashMap();
    public final Object c = new Object();

    public abstract my a();
}
