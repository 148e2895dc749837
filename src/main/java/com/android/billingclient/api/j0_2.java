/*
 * Implements several unrelated interfaces behind shared static singletons. b builds a billing log
 * event from a BillingResult. a parses a serialized AES-EAX key into a key object after checking
 * its type URL, version, key size, IV size and output prefix. zza_4 logs JSON request signals and
 * returns its input. zza_3 reads a value through ab_2.c. Of these, only the parser validates its
 * input and throws on bad data.
 */
package com.android.billingclient.api;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.fe2;
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.ht1;
import com.google.android.gms.internal.ads.in2;
import com.google.android.gms.internal.ads.jm2;
import com.google.android.gms.internal.ads.jt1;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.od2;
import com.google.android.gms.internal.ads.p92;
import com.google.android.gms.internal.ads.pe2;
import com.google.android.gms.internal.ads.re2;
import com.google.android.gms.internal.ads.sj2;
import com.google.android.gms.internal.ads.v92;
import com.google.android.gms.internal.ads.w92;
import com.google.android.gms.internal.ads.x92;
import com.google.android.gms.internal.ads.zg2;
import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.play_billing.b3_2;
import com.google.android.gms.internal.play_billing.h3_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class j0_2 implements jt1, od2, e8.d1_2 {
    public static final mf0 b = new mf0();
    public static final j0_2 c = new j0_2();
    public static final ht1 d = new ht1();
    public static final j0_2 e = new j0_2();
    public static final j0_2 f = new j0_2();

    /**
     * Builds the inner result message first, with the response code, debug message and reason,
     * then nests it in the outer event together with the type. Each setter is preceded by d() on
     * the same builder, as every existing field is, so new fields should follow the same pairing.
     */
    public static b3_2 b(int reason, int type, BillingResult billingResult) {
        com.google.android.gms.internal.play_billing.n0_2 eventBuilder = b3_2.k();
        com.google.android.gms.internal.play_billing.n0_2 resultBuilder = h3_2.k();
        int responseCode = billingResult.responseCode;
        resultBuilder.d();
        h3_2.m((h3_2) resultBuilder.c, responseCode);
        String str = billingResult.debugMessage;
        resultBuilder.d();
        h3_2.n((h3_2) resultBuilder.c, str);
        resultBuilder.d();
        h3_2.o((h3_2) resultBuilder.c, reason);
        eventBuilder.d();
        b3_2.n((b3_2) eventBuilder.c, (h3_2) resultBuilder.b());
        eventBuilder.d();
        b3_2.o((b3_2) eventBuilder.c, type);
        return (b3_2) eventBuilder.b();
    }

    @Override // com.google.android.gms.internal.ads.jt1
    public fx1 a(re2 serialization) throws GeneralSecurityException {
        fe2 parser = x92.a;
        String typeUrl = ((pe2) serialization).b;
        // Only the AesEaxKey type URL is accepted. Any other URL raises IllegalArgumentException,
        // not GeneralSecurityException.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            // If the key bytes fail to parse, the resulting in2 is caught at the end of the method
            // and rethrown as GeneralSecurityException.
            zg2 key = zg2.A(((pe2) serialization).d, jm2.c);
            if (key.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            v92 variant = v92.d;
            Integer keySize = Integer.valueOf(key.C().h());
            int intValue = keySize.intValue();
            // The key size is the byte length of the key material. For example, a 20-byte key is
            // rejected here, while 16, 24 or 32 bytes pass.
            if (intValue != 16 && intValue != 24 && intValue != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
            }
            Integer ivSize = Integer.valueOf(key.B().x());
            Integer ivSizeCopy = Integer.valueOf(ivSize.intValue());
            int intValue2 = ivSize.intValue();
            // The IV size is read from the key's parameters and must be 12 or 16 bytes, and the
            // tag size is fixed at 16.
            if (intValue2 == 12 || intValue2 == 16) {
                Integer tagSize = 16;
                int prefixType = ((pe2) serialization).f;
                // The prefix type is shifted down by one before matching. Ordinal 1 selects v92.b,
                // ordinals 2 and 4 select v92.c, ordinal 3 keeps the initial v92.d, and any other
                // ordinal throws. For example, prefix type 3 gives ordinal 2 and so v92.c.
                int ordinal = prefixType - 1;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + sj2.a(prefixType));
                            }
                            variant = v92.c;
                        }
                    } else {
                        variant = v92.c;
                    }
                } else {
                    variant = v92.b;
                }
                if (keySize == null) {
                    throw new GeneralSecurityException("Key size is not set");
                }
                if (ivSizeCopy == null) {
                    throw new GeneralSecurityException("IV size is not set");
                }
                if (tagSize == null) {
                    throw new GeneralSecurityException("Tag size is not set");
                }
                w92 parameters = new w92(keySize.intValue(), ivSizeCopy.intValue(), variant);
                p92 builder = new p92();
                builder.a = parameters;
                // The builder takes the parameters, the key bytes passed through kb_2.d, and the
                // serialization's g field.
                builder.b = kb_2.d(key.C().b());
                builder.c = ((pe2) serialization).g;
                return builder.a();
            } else {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
            }
        } catch (in2 unused) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override // com.google.android.gms.internal.ads.od2
    public Object zza_4(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        zze.zza("Ad request signals:");
        // toString(2) pretty-prints with a two-space indent. It can throw JSONException, which
        // propagates out of this method, and the object is returned unchanged otherwise.
        zze.zza(jSONObject.toString(2));
        return jSONObject;
    }

    @Override // e8.d1_2
    public Object zza_3() {
        List ignored = e8.f1_2.a;
        // Calls ab_2.c.zza().zze() each time, so the result is fetched anew and never cached here.
        return ab_2.c.zza().zze();
    }
}
