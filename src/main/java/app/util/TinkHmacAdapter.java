/*
 * Groups stateless callbacks in one class: static helpers build JavaScript call strings and pass
 * them to a bu object, a() turns a serialized Tink HmacKey record into a key object, and get() and
 * zza() act as a flag supplier and a session callback. Parsing runs in a fixed order: check the
 * type URL, decode the record's bytes, require version 0, map the hash type and output prefix,
 * then build the parameters before the key.
 */
package app.util;

import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.fe2;
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.ii2;
import com.google.android.gms.internal.ads.in2;
import com.google.android.gms.internal.ads.jm2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.kf2;
import com.google.android.gms.internal.ads.od2;
import com.google.android.gms.internal.ads.pe2;
import com.google.android.gms.internal.ads.qf2;
import com.google.android.gms.internal.ads.re2;
import com.google.android.gms.internal.ads.rf2;
import com.google.android.gms.internal.ads.sf2;
import com.google.android.gms.internal.ads.sj2;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.ads.sq0;
import com.google.android.gms.internal.ads.tf2;
import com.google.android.gms.internal.ads.uf2;
import com.google.android.gms.internal.ads.ug_2;
import com.google.android.gms.internal.measurement.ab_2;

import enums.EnumOrdinals;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.security.GeneralSecurityException;
import java.util.List;

import org.json.JSONObject;

public final class TinkHmacAdapter implements sp0, od2, FlagSupplier {

  /**
   * These are three separate instances of a class with no fields, so they behave alike.
   */
  public static final TinkHmacAdapter EVENT_DISPATCHER = new TinkHmacAdapter();
  public static final TinkHmacAdapter SCRIPT_DISPATCHER = new TinkHmacAdapter();
  public static final TinkHmacAdapter KEY_SERIALIZER = new TinkHmacAdapter();

  public static void dispatchAfmaEvent(bu ads, String eventName, JSONObject data) {
    // The script falls back to an empty function when window.AFMA_ReceiveMessage is undefined. For
    // event x and data {"a":1} it reads (window.AFMA_ReceiveMessage || function()
    // {})('x',{"a":1});.
    String js = "(window.AFMA_ReceiveMessage || function() {})('" + eventName + "'," + data.toString() + ");";
    g60.zze("Dispatching AFMA event: " + js);
    ads.zza(js);
  }

  public static void callJavascript(bu ads, String eventName, String arg) {
    // Both parts are inserted verbatim, so arg must already be valid script text; foo and 1 give
    // foo(1);.
    String js = eventName + "(" + arg + ");";
    ads.zza(js);
  }

  @Override
  public fx1 a(re2 serialized) throws GeneralSecurityException {
    fe2 mapper = uf2.a;

    // This check sits outside the try, so a wrong type URL reaches the caller as an
    // IllegalArgumentException rather than being wrapped.
    if (!((pe2) serialized).b.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
    }

    try {
      ii2 hmacKey = ii2.B(((pe2) serialized).d, jm2.c);
      // GeneralSecurityException is not in the catch list, so this message reaches the caller
      // unchanged.
      if (hmacKey.x() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }

      qf2 paramsBuilder = new qf2();
      paramsBuilder.a = hmacKey.D().h();
      paramsBuilder.b = hmacKey.C().x();

      int hashTypeValue = hmacKey.C().C();
      rf2 hashType;
      // Raw values 3 to 7 map to cases 1 to 5; for example, 4 gives case 2 and rf2.e. Any other
      // value is rejected.
      switch (hashTypeValue - 2) {
        case 1:
          hashType = rf2.b;
          break;
        case 2:
          hashType = rf2.e;
          break;
        case 3:
          hashType = rf2.d;
          break;
        case 4:
          hashType = rf2.f;
          break;
        case 5:
          hashType = rf2.c;
          break;
        default:
          throw new GeneralSecurityException("Unable to parse HashType: " + ug_2.a(hashTypeValue));
      }
      paramsBuilder.c = hashType;

      int outputPrefix = ((pe2) serialized).f;
      sf2 variant;
      // Only ordinals 1 to 4 yield a variant; any other prefix value fails with its name from
      // sj2.a.
      switch (EnumOrdinals.ordinalOf(outputPrefix)) {
        case 1:
          variant = sf2.b;
          break;
        case 2:
          variant = sf2.d;
          break;
        case 3:
          variant = sf2.e;
          break;
        case 4:
          variant = sf2.c;
          break;
        default:
          throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + sj2.a(outputPrefix));
      }
      paramsBuilder.d = variant;

      tf2 params = paramsBuilder.a();
      kf2 keyBuilder = new kf2();
      keyBuilder.a = params;
      keyBuilder.b = kb_2.d(hmacKey.D().b());
      keyBuilder.c = ((pe2) serialized).g;
      return keyBuilder.a();
    } catch (in2 | IllegalArgumentException e) {
      throw new GeneralSecurityException("Parsing HmacKey failed");
    }
  }

  @Override
  public Object get() {
    List limits = FlagRegistry.all;
    // The int cast narrows the value before boxing, so callers receive an Integer.
    return (int) ab_2.c.zza().zzh();
  }

  @Override
  public void zza(Object session) {
    ((sq0) session).e();
  }
}
