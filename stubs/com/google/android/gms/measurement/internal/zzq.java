// Stand-in for a class of the Google measurement SDK (not served here): app metadata, only named by the callers.
package com.google.android.gms.measurement.internal;

public final class zzq {
}
