// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a primitive constructor.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface ie2 {
    Object a(fx1 key) throws GeneralSecurityException;
}
