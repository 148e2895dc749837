/*
 * Character helpers: a char comparison that can ignore case, a whitespace test that accepts both
 * of Java's notions of space, and a radix check that throws with the rejected value. The class is
 * also a FlagSupplier whose get returns an int read from another library.
 */
package app.util;

import com.google.android.gms.internal.measurement.ab_2;

import common.StringBuilders;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.util.List;

import kotlin.ranges.IntRange;

public class CharUtils implements FlagSupplier {

  public static final CharUtils INSTANCE = new CharUtils();

  /**
   * Example: 'a' and 'A' differ, so the result is false without ignoreCase; with ignoreCase, both
   * uppercase to 'A' and the result is true.
   */
  public static final boolean equalsIgnoreCaseChar(char c1, char c2, boolean ignoreCase) {
    if (c1 == c2) {
      return true;
    }
    if (!ignoreCase) {
      return false;
    }
    char upper1 = Character.toUpperCase(c1);
    char upper2 = Character.toUpperCase(c2);
    // Comparing the lowercase of both uppercase forms also matches letters whose uppercase forms
    // differ.
    return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
  }

  public static final boolean isWhitespaceOrSpace(char c) {
    // isWhitespace excludes non-breaking spaces and isSpaceChar excludes tabs and line breaks, so
    // both are needed.
    return Character.isWhitespace(c) || Character.isSpaceChar(c);
  }

  public static final void checkRadix(int radix) {
    // Both bounds are inclusive, so 2 and 36 pass.
    if (!new IntRange(2, 36).contains(radix)) {
      // The message holds the rejected radix followed by the range's text, so for radix 1 it names
      // 1 and the bounds 2 and 36.
      throw new IllegalArgumentException(
              StringBuilders.of("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
    }
  }

  @Override
  public Object get() {
    List limits = FlagRegistry.all;
    return (int) ab_2.c.zza().zzj();
  }
}
