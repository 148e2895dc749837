/*
 * Groups unrelated helpers behind three shared static instances. b interleaves two strings and c
 * collects a supplied string only when it is non-empty. a turns a serialized Tink AES-GCM key into
 * a key object: it checks the type URL, the version and the key size, maps the output prefix type
 * to a variant, and fixes the IV at 12 bytes and the tag at 16. get() reads a flag value from
 * ab_2.c.zza().j().
 */
package com.android.billingclient.api;

import android.text.TextUtils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.da2;
import com.google.android.gms.internal.ads.ea2;
import com.google.android.gms.internal.ads.fe2;
import com.google.android.gms.internal.ads.fh2;
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.ia2;
import com.google.android.gms.internal.ads.in2;
import com.google.android.gms.internal.ads.jm2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.od2;
import com.google.android.gms.internal.ads.pe2;
import com.google.android.gms.internal.ads.re2;
import com.google.android.gms.internal.ads.sj2;
import com.google.android.gms.internal.ads.y92;
import com.google.android.gms.internal.measurement.ab_2;

import enums.EnumOrdinals;
import flags.FlagRegistry;
import flags.FlagSupplier;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;

public final class r0_2 implements OnUserEarnedRewardListener, od2, FlagSupplier {
    public static final r0_2 b = new r0_2();
    public static final r0_2 c = new r0_2();
    public static final r0_2 d = new r0_2();

    /**
     * Interleaves the characters of both strings; the left one may be one character longer.
     */
    public static String b(String left, String right){
        int lengthLeft = left.length();
        int lengthRight = right.length();
        int diff = lengthLeft - lengthRight;
        // Only a left string equal in length to the right one or exactly one character longer is
        // accepted; anything else throws IllegalArgumentException.
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder resultBuilder = new StringBuilder(lengthLeft + lengthRight);
        // Each left character is followed by the right character at the same index while one
        // exists. Example: "ace" and "bd" give "abcde".
        for (int i = 0; i < left.length(); i++) {
            resultBuilder.append(left.charAt(i));
            if (right.length() > i) {
                resultBuilder.append(right.charAt(i));
            }
        }

        return resultBuilder.toString();
    }

    /**
     * Adds the supplied string to the list unless it is empty.
     */
    public static void c(ArrayList strings, bm stringSupplier) {
        String string = (String) stringSupplier.d();
        // TextUtils.isEmpty treats both null and "" as empty, so neither is added.
        if (!TextUtils.isEmpty(string)) {
            strings.add(string);
        }
    }

    /**
     * Parses AES-GCM key parameters from a serialized key.
     */
    @Override
    public fx1 a(re2 re) throws GeneralSecurityException {
        fe2 keyParser = ia2.a;
        pe2 serialization = (pe2) re;
        // A mismatched type URL throws IllegalArgumentException, not GeneralSecurityException, so
        // callers catching only the latter will not see it.
        if (!serialization.b.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
            // Proto parse failures raised as in2 are caught below and rethrown as a
            // GeneralSecurityException without the cause.
            fh2 protoKey = fh2.A(serialization.d, jm2.c);
            if (protoKey.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            da2 variant = da2.d;
            // Only AES-128, AES-192 and AES-256 key lengths pass; for example, a 20-byte key is
            // rejected here before any variant is chosen.
            int keySize = protoKey.B().h();
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize));
                throw new InvalidAlgorithmParameterException(message);
            }
            Integer keySizeBytes = keySize;
            Integer ivSizeBytes = 12;
            Integer tagSizeBytes = 16;
            int prefixType = serialization.f;
            // Ordinal 3 keeps the default variant da2.d, ordinals 2 and 4 share da2.c, and any
            // other value is rejected with the prefix type in the message.
            switch (EnumOrdinals.ordinalOf(prefixType)) {
                case 1:
                    variant = da2.b;
                    break;
                case 2:
                    variant = da2.c;
                    break;
                case 3:
                    break;
                case 4:
                    variant = da2.c;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + sj2.a(prefixType));
            }
            if (keySizeBytes == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            if (ivSizeBytes == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            if (tagSizeBytes == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            int keySizeValue = keySizeBytes;
            ivSizeBytes.intValue();
            tagSizeBytes.intValue();
            // Only the key size and variant reach the parameters; the IV and tag sizes set above
            // are read but not passed on.
            ea2 parameters = new ea2(keySizeValue, variant);
            y92 keyBuilder = new y92();
            keyBuilder.a = parameters;
            // The builder also receives the raw key bytes wrapped by kb_2.d and the id value
            // serialization.g from the serialized form.
            keyBuilder.b = kb_2.d(protoKey.B().b());
            keyBuilder.c = serialization.g;
            return keyBuilder.a();
        } catch (in2 e) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
    }

    @Override
    public Object get() {
        List list = FlagRegistry.all;
        return ab_2.c.zza().j();
    }
}
