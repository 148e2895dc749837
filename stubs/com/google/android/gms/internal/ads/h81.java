// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a component the callers only create.
package com.google.android.gms.internal.ads;

public final class h81 {
}
