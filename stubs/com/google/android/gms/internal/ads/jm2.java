// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the shaded protobuf extension registry, over Tink's.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class jm2 {
    public static final ExtensionRegistryLite c = ExtensionRegistryLite.getEmptyRegistry();
}
