// Stand-in for an internal class of the Play Billing client (not served here): its immutable map,
// here a plain map.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public final class g_2 extends HashMap<Integer, a_2> {
}
