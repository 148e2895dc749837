// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a JSON signals step.
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface jt1 {
    Object zza_4(Object obj) throws JSONException;
}
