// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): media codec utilities: its shared pattern.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class p13 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
