// Stand-in for a minified class of the Google measurement SDK (not served here): a value supplier.
package com.google.android.gms.internal.measurement;

public interface e6_2 {
    Object zza();
}
