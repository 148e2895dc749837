// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a key parser.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface od2 {
    fx1 a(re2 serialization) throws GeneralSecurityException;
}
