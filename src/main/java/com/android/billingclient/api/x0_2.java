/*
 * Groups stateless helpers and interface methods. c reads the string of each known q6_2 subtype, d
 * rethrows fatal JVM errors, and e maps small error codes to names. The a method parses a Tink
 * AesGcmSivKey serialization into a key with its size, variant, key bytes and id requirement.
 * zza_4 scores codec names, and the rest are thin adapters or a no-op.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.ads.b13;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.fe2;
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.in2;
import com.google.android.gms.internal.ads.is0;
import com.google.android.gms.internal.ads.ja2;
import com.google.android.gms.internal.ads.jm2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.kh2;
import com.google.android.gms.internal.ads.kn0;
import com.google.android.gms.internal.ads.lq0;
import com.google.android.gms.internal.ads.mw1;
import com.google.android.gms.internal.ads.o13;
import com.google.android.gms.internal.ads.oa2;
import com.google.android.gms.internal.ads.od2;
import com.google.android.gms.internal.ads.p13;
import com.google.android.gms.internal.ads.pa2;
import com.google.android.gms.internal.ads.pe2;
import com.google.android.gms.internal.ads.qa2;
import com.google.android.gms.internal.ads.re2;
import com.google.android.gms.internal.ads.rq0;
import com.google.android.gms.internal.ads.sj2;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.measurement.ab_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;
import java.util.regex.Pattern;

import jf.q6_2;

public final class x0_2 implements sp0, is0, od2, o13, e8.d1_2 {

    public static final el b = new el(1);
    public static final x0_2 c = new x0_2();
    public static final rq0 d = new rq0(1);
    public static final x0_2 e = new x0_2();
    public static final x0_2 f = new x0_2();
    public static final x0_2 g = new x0_2();
    public static final x0_2 h = new x0_2();

    /**
     * Each known subtype yields its b.a string. Any other subtype, or null, throws.
     */
    public static final String c(q6_2 value) {
        String result;
        if (value instanceof q6_2.a_2) {
            result = ((q6_2.a_2) value).b.a;
        } else if (value instanceof q6_2.d_2) {
            result = ((q6_2.d_2) value).b.a;
        } else if (value instanceof q6_2.e_2) {
            result = ((q6_2.e_2) value).b.a;
        } else if (value instanceof q6_2.f_2) {
            result = ((q6_2.f_2) value).b.a;
        } else if (value instanceof q6_2.b_2) {
            result = ((q6_2.b_2) value).b.a;
        } else {
            if (!(value instanceof q6_2.g_2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            result = ((q6_2.g_2) value).b.a;
        }
        return result;
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged. Any other throwable,
     * and null, returns normally.
     */
    public static void d(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Codes 2 through 8 have their own names, and every other code, including 0, 1 and negatives,
     * gives "WRONG_EXP_SETUP". For example, e(7) returns "EMPTY_URL" and e(1) returns
     * "WRONG_EXP_SETUP".
     */
    public static String e(int errorCode) {
        switch (errorCode) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    @Override
    public final fx1 a(re2 re2Param) throws GeneralSecurityException {
        fe2 ignored = qa2.a;
        String type_url = ((pe2) re2Param).b;
        // The type URL must match exactly. A mismatch throws IllegalArgumentException rather than
        // GeneralSecurityException.
        if (!type_url.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        kh2 aesGcmSivKey;
        try {
            // A parse failure (in2) becomes a GeneralSecurityException with only a message and no
            // cause.
            aesGcmSivKey = kh2.A(((pe2) re2Param).d, jm2.c);
            // Only version 0 is accepted. This exception is not an in2, so it passes through the
            // catch unchanged.
            if (aesGcmSivKey.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
        } catch (in2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }

        // oa2.d is the default and is kept when the ordinal is 3.
        oa2 variant = oa2.d;
        int bytes = aesGcmSivKey.B().h();
        // Only 16-byte or 32-byte keys pass. A 24-byte key, for example, fails with "Invalid key
        // size 24; ...".
        if (bytes != 16 && bytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", bytes));
        }
        Integer keySize = bytes;
        int outputPrefix = ((pe2) re2Param).f;
        // Ordinal 1 maps to oa2.b, ordinals 2 and 4 map to oa2.c, and ordinal 3 keeps oa2.d. Any
        // other ordinal throws with the name from sj2.a.
        switch (enums.EnumOrdinals.ordinalOf(outputPrefix)) {
            case 1:
                variant = oa2.b;
                break;
            case 2:
                variant = oa2.c;
                break;
            case 3:
                break;
            case 4:
                variant = oa2.c;
                break;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + sj2.a(outputPrefix));
        }

        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        // The parameters pair the key size with the chosen variant. The builder then takes the key
        // bytes from kb_2.d and the id requirement g from the serialization before a() builds the
        // key.
        pa2 parameters_type = new pa2(keySize, variant);
        ja2 builder = new ja2();
        builder.a = parameters_type;
        kb_2 key_bytes = kb_2.d(aesGcmSivKey.B().b());
        builder.b = key_bytes;

        builder.c = ((pe2) re2Param).g;
        return builder.a();
    }

    /**
     * Ignores all of its arguments.
     */
    @Override
    public final void b(boolean flag, Context context, kn0 callback) {
    }

    /**
     * Returns 1 for names starting with "OMX.google" or "c2.android". It returns -1 for
     * "OMX.MTK.AUDIO.DECODER.RAW" only when mw1.a is below Build.VERSION_CODES.O, and 0 for
     * everything else. For example, "c2.android.aac.decoder" scores 1.
     */
    @Override
    public final int zza_4(Object obj) {
        b13 codec = (b13) obj;
        Pattern pattern = p13.a;
        String str = codec.a;
        // The prefix check runs first, but the two rules cannot overlap because the MTK name
        // starts with neither prefix.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        if (mw1.a < Build.VERSION_CODES.O && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    /**
     * Casts zzi() from ab_2.c.zza() to int and returns it boxed.
     */
    @Override
    public final Object zza_3() {
        List list = e8.f1_2.a;
        return Integer.valueOf((int) ab_2.c.zza().zzi());
    }

    /**
     * Casts the value to lq0 and calls zzf, so any other type throws ClassCastException.
     */
    @Override
    public final void zza(Object value) {
        ((lq0) value).zzf();
    }

}
