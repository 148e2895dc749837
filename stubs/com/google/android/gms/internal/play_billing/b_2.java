// Stand-in for an internal class of the Play Billing client (not served here): its empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List f = Collections.emptyList();
}
