/*
 * Groups stateless string helpers with flag and callback hooks. a builds a path text from parallel
 * arrays, b and d change the case of ASCII letters only, c turns bytes into lower-case hex, and e
 * compares strings ignoring ASCII case. get() reads a flag value from ab_2.c.zza().zzo(), and b
 * and c are shared static instances.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.of1;
import com.google.android.gms.internal.ads.yv2;
import com.google.android.gms.internal.measurement.ab_2;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.util.List;

public final class p0_2 implements of1, FlagSupplier {

    public static final f01 b = new f01();
    public static final p0_2 c = new p0_2();

    /**
     * Builds a path such as "$[0].name" from the given scope kinds, names and indices.
     */
    public static String a(int i10, int[] iArr, String[] strArr, int[] iArr2) {
        // Only the first i10 entries of each array are read; kinds 1 or 2 add "[index]", kinds 3
        // to 5 add "." plus the name, and any other kind adds nothing. Example: i10 = 2, kinds {1,
        // 3}, names {null, "name"}, indices {0, 0} gives "$[0].name".
        StringBuilder sb = new StringBuilder("$");
        for (int i11 = 0; i11 < i10; i11++) {
            int i12 = iArr[i11];
            if (i12 == 1 || i12 == 2) {
                sb.append('[');
                sb.append(iArr2[i11]);
                sb.append(']');
            } else if (i12 == 3 || i12 == 4 || i12 == 5) {
                sb.append('.');
                String str = strArr[i11];
                // A null name still leaves the dot, so the result ends in "." for that level.
                if (str != null) {
                    sb.append(str);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Lower-cases ASCII letters; returns the same string if there are none to change.
     */
    public static String b(String str) {
        int length = str.length();
        for (int i10 = 0; i10 < length; i10++) {
            char cCharAt = str.charAt(i10);
            // Nothing is copied until the first upper-case letter, so an input with none returns
            // the same instance.
            if (cCharAt >= 'A' && cCharAt <= 'Z') {
                char[] charArray = str.toCharArray();
                for (int i11 = i10; i11 < length; i11++) {
                    char c10 = charArray[i11];
                    if (c10 >= 'A' && c10 <= 'Z') {
                        // XOR with 0x20 flips the case bit: 'B' (0x42) becomes 'b' (0x62).
                        // Example: "aBc" becomes "abc".
                        charArray[i11] = (char) (c10 ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Encodes the bytes as lower-case hexadecimal.
     */
    public static String c(byte[] bArr) {
        int length = bArr.length;
        StringBuilder sb = new StringBuilder(length + length);
        for (byte b : bArr) {
            // Masking with 255 makes negative bytes positive; the high nibble goes first. Example:
            // byte -1 gives "ff" and 10 gives "0a", so the output is always twice the input
            // length.
            int i10 = b & 255;
            sb.append("0123456789abcdef".charAt(i10 >> 4));
            sb.append("0123456789abcdef".charAt(i10 & 15));
        }
        return sb.toString();
    }

    /**
     * Upper-cases ASCII letters; returns the same string if there are none to change.
     */
    public static String d(String str) {
        int length = str.length();
        for (int i10 = 0; i10 < length; i10++) {
            char cCharAt = str.charAt(i10);
            if (cCharAt >= 'a' && cCharAt <= 'z') {
                char[] charArray = str.toCharArray();
                for (int i11 = i10; i11 < length; i11++) {
                    char c10 = charArray[i11];
                    if (c10 >= 'a' && c10 <= 'z') {
                        // Same case-bit flip as in b: 'q' (0x71) becomes 'Q' (0x51).
                        charArray[i11] = (char) (c10 ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    @Override
    public Object get() {
        List list = FlagRegistry.all;
        return ab_2.c.zza().zzo();
    }

    @Override // com.google.android.gms.internal.ads.of1
    public void zza(Object obj) {
        // The cast throws ClassCastException if the argument is not a yv2; nothing else is done
        // with it.
        yv2 value = (yv2) obj;
    }

    /**
     * Compares the strings, ignoring the case of ASCII letters only.
     */
    public static boolean e(String str, CharSequence charSequence) {
        int length = str.length();
        if (str == charSequence) {
            return true;
        }
        if (length != charSequence.length()) {
            return false;
        }
        for (int i10 = 0; i10 < length; i10++) {
            char cCharAt = str.charAt(i10);
            char cCharAt2 = charSequence.charAt(i10);
            if (cCharAt != cCharAt2) {
                // OR with 0x20 maps an upper-case letter to lower case before subtracting 'a';
                // char arithmetic is unsigned, so characters below 'a' wrap to values of 26 or
                // more and fail. Example: 'Q' and 'q' both give 16 and match, while '@' and '`'
                // both give 65535 and are rejected.
                char c10 = (char) ((cCharAt | ' ') - 97);
                if (c10 >= 26 || c10 != (char) ((cCharAt2 | ' ') - 97)) {
                    return false;
                }
            }
        }
        return true;
    }
}
