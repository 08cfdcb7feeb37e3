/*
 * Converts between byte arrays and hex text. toHex maps each byte to two characters through the
 * HEX_DIGITS table, high nibble first, and fromHex reads character pairs back into bytes through a
 * per-character digit lookup. Both paths also test arithmetic on the mutable static fields key,
 * addend, modulus and threshold. When a test fails, they replace those fields with constants or
 * with results of static methods found by reflection from names assembled with CharJoiner. The
 * fields are public and shared, so a change made during one call carries over to later calls and
 * to any other code that writes them.
 */
package com.tortazo.threatmetrix.rl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hex encoding / decoding utilities.
 */
public class HexCodec {

  /**
   * These four fields feed the parity tests below. While addend is 1 and modulus is 2,
   * key*(addend+key)%modulus is the product of two consecutive ints mod 2, which is 0 for any key,
   * overflow included.
   */
  public static int addend = 1;
  public static int modulus = 2;
  /**
   * key and threshold start at 0 until the static block sets key to 2; threshold stays 0 unless a
   * branch assigns it.
   */
  public static int key;
  public static int threshold;

  /**
   * Indexed by a nibble from 0 to 15, so the table must hold at least 16 characters; it is filled
   * once, at the end of the static block.
   */
  private static final char[] HEX_DIGITS;

  static {
    // Any Throwable raised during setup, checked ones included, leaves through rethrow, so class
    // initialization fails rather than completing without a digit table.
    try {
      key = 2;
      // Each character is a generator result XORed with a fixed constant, and CharJoiner joins
      // them with an empty separator.
      String digits = CharJoiner.joinThree("",
              (char) (XorShiftRandom.nextInt() ^ 0xbb4a275),
              (char) (SeedMixer.getSeed() ^ 0xabc282ec),
              (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6));
      int current = key;
      // With the start values key 2, addend 1 and modulus 2: 2*(1+2) is 6, and 6 % 2 is 0, so this
      // branch is skipped and threshold keeps 0.
      if (current * (addend + current) % modulus != 0) {
        Method keyMethod = Class.forName(CharJoiner.joinThree("",
                (char) (SeedMixer.getSeed() ^ 0xabc28212),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a252),
                (char) (SeedMixer.getSeed() ^ 0xabc28277)))
                .getMethod(CharJoiner.joinThree("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e2),
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634bf),
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)));
        Object keyResult;
        try {
          // Invoking with a null target requires the resolved method to be static;
          // InvocationTargetException is unwrapped so the caller sees the method's own exception.
          keyResult = keyMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // The reflective result is cast to Integer, so a method returning anything else makes this
        // line throw ClassCastException.
        int newKey = (Integer) keyResult;
        key = newKey;
        threshold = 75;
        // The new key goes through the same parity test, and if it fails the fixed values 72 and
        // 17 replace it and threshold.
        if (newKey * (addend + newKey) % modulus != 0) {
          key = 72;
          threshold = 17;
        }
      }
      // Assigned last because HEX_DIGITS is final and must be set exactly once when the block
      // completes normally.
      HEX_DIGITS = digits.toCharArray();
    } catch (Throwable undeclared) {
      // rethrow always throws; writing throw in front lets the compiler treat this path as ended.
      throw rethrow(undeclared);
    }
  }

  /**
   * A public static no-argument int method, the same shape as the methods the reflective lookups
   * in this class invoke.
   */
  public static int constantFortySix() {
    return 46;
  }

  public static int one() {
    return 1;
  }

  /**
   * Encode a byte array to a hex string.
   */
  public static String toHex(byte[] data) throws Throwable {
    // Capacity is twice the input length because each byte yields exactly two characters; a null
    // array throws NullPointerException here.
    StringBuilder sb = new StringBuilder(data.length * 2);
    int length = data.length;
    // Three reflective results are combined below: base plus offset, times factor, mod modulus,
    // and the result is compared with threshold.
    Method baseMethod = Class.forName(CharJoiner.joinTwo("",
            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206cb), (char) (SeedMixer.getSeed() ^ 0xabc28271)))
            .getMethod(CharJoiner.joinThree("",
            (char) (XorShiftRandom.nextInt() ^ 0xbb4a251), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ad),
            (char) (SeedMixer.getSeed() ^ 0xabc28276)));
    Object baseResult;
    try {
      baseResult = baseMethod.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    int base = (Integer) baseResult;
    Method offsetMethod = Class.forName(CharJoiner.joinTwo("",
            (char) (SeedMixer.getSeed() ^ 0xabc282c0), (char) (SeedMixer.getSeed() ^ 0xabc28278)))
            .getMethod(CharJoiner.joinThree("",
            (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346342b),
            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206c0), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bf)));
    Object offsetResult;
    try {
      offsetResult = offsetMethod.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    int sum = base + ((Integer) offsetResult).intValue();
    Method factorMethod = Class.forName(CharJoiner.joinThree("",
            (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349b),
            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20608),
            (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)))
            .getMethod(CharJoiner.joinThree("",
            (char) (XorShiftRandom.nextInt() ^ 0xbb4a26a), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20614),
            (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)));
    Object factorResult;
    try {
      factorResult = factorMethod.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    // When the comparison fails, key is replaced and threshold becomes 46, and both values persist
    // into the per-byte test below and into later calls.
    if (sum * ((Integer) factorResult).intValue() % modulus != threshold) {
      Method keyMethod = Class.forName(CharJoiner.joinThree("",
              (char) (SeedMixer.getSeed() ^ 0xabc28219),
              (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a0),
              (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)))
              .getMethod(CharJoiner.joinThree("",
              (char) (SeedMixer.getSeed() ^ 0xabc282db),
              (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5),
              (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625)));
      Object keyResult;
      try {
        keyResult = keyMethod.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      key = (Integer) keyResult;
      threshold = 46;
    }
    for (int i = 0; i < length; i++) {
      byte b = data[i];
      // The byte is signed, so >> sign-extends and & 0xf keeps the low four bits; for b = -1
      // (0xFF), -1 >> 4 is -1, and -1 & 0xf is 15.
      sb.append(HEX_DIGITS[b >> 4 & 0xf]);
      int current = key;
      // This per-byte test can replace key and threshold, but the characters appended depend only
      // on HEX_DIGITS and b, so the output is unaffected.
      if ((addend + current) * current % modulus != threshold) {
        Method keyMethod = Class.forName(CharJoiner.joinTwo("",
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2064b),
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2062d)))
                .getMethod(CharJoiner.joinThree("",
                (char) (SeedMixer.getSeed() ^ 0xabc2822a),
                (char) (SeedMixer.getSeed() ^ 0xabc28262),
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20621)));
        Object keyResult;
        try {
          keyResult = keyMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        key = (Integer) keyResult;
        Method thresholdMethod = Class.forName(CharJoiner.joinThree("",
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b9),
                (char) (SeedMixer.getSeed() ^ 0xabc282ff),
                (char) (SeedMixer.getSeed() ^ 0xabc28270)))
                .getMethod(CharJoiner.joinTwo("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e7),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bf)));
        Object thresholdResult;
        try {
          thresholdResult = thresholdMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        threshold = (Integer) thresholdResult;
      }
      // Low nibble second; for b = -1 this is also index 15, so each byte always yields its two
      // table characters in high-then-low order.
      sb.append(HEX_DIGITS[b & 0xf]);
    }
    return sb.toString();
  }

  /**
   * Decode a hex string to a byte array.
   */
  public static byte[] fromHex(String hex) {
    try {
      int len = hex.length();
      // len / 2 rounds down, so the input must have even length. With an odd length, charAt(i + 1)
      // throws StringIndexOutOfBoundsException on the last pair, and rethrow passes it out
      // unchanged.
      byte[] out = new byte[len / 2];
      for (int i = 0; i < len; i += 2) {
        char high = hex.charAt(i);
        int current = key;
        // While addend is 1 and modulus is 2, this product is even for any key, so the branch is
        // skipped.
        if (current * (addend + current) % modulus != 0) {
          key = 97;
          Method addendMethod = Class.forName(CharJoiner.joinTwo("",
                  (char) (SeedMixer.getSeed() ^ 0xabc282b0),
                  (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)))
                  .getMethod(CharJoiner.joinTwo("",
                  (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b4),
                  (char) (SeedMixer.getSeed() ^ 0xabc28278)));
          Object addendResult;
          try {
            addendResult = addendMethod.invoke(null, new Object[0]);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          addend = (Integer) addendResult;
        }
        // Resolved with getDeclaredMethod and a char parameter, so the lookup can also find a
        // non-public method; it is invoked with the boxed character.
        Method highMethod = Class.forName(CharJoiner.joinThree("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a1),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a285),
                (char) (SeedMixer.getSeed() ^ 0xabc28273)))
                .getDeclaredMethod(CharJoiner.joinThree("",
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20684),
                (char) (SeedMixer.getSeed() ^ 0xabc28254),
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1)), char.class);
        Object highResult;
        try {
          highResult = highMethod.invoke(null, new Object[]{high});
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int hi = (Integer) highResult;
        char low = hex.charAt(i + 1);
        Method lowMethod = Class.forName(CharJoiner.joinThree("",
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206cf),
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2068e),
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6)))
                .getDeclaredMethod(CharJoiner.joinThree("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634d5),
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2068c),
                (char) (SeedMixer.getSeed() ^ 0xabc28275)), char.class);
        Object lowResult;
        try {
          lowResult = lowMethod.invoke(null, new Object[]{low});
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int lo = (Integer) lowResult;
        // For the pair "7f": 7*16+15 is 127. For "ff": 255 cast to byte gives -1.
        out[i / 2] = (byte) (hi * 16 + lo);
        int updated = key;
        // The parity test runs again after each byte; on failure key and addend take the fixed
        // values 63 and 61, which changes later tests.
        if (updated * (addend + updated) % modulus != 0) {
          key = 63;
          addend = 61;
        }
      }
      return out;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns 0 to 15 for 0-9, A-F and a-f, and -1 for any other character.
   */
  private static int hexDigitValue(char c) throws Throwable {
    if ('0' <= c && c <= '9') {
      // Subtracting 48 is subtracting '0', so '7' (55) gives 7.
      return c - 48;
    }
    // This test also admits lowercase letters and anything above 'F'. Those skip the return below
    // and fall through to the lowercase check.
    if ('A' <= c) {
      int current = key;
      // The product is taken from key and addend before either branch can replace them, so the
      // test at the second branch uses the values from entry.
      int product = (addend + current) * current;
      Method probeMethod = Class.forName(CharJoiner.joinTwo("",
              (char) (SeedMixer.getSeed() ^ 0xabc282d9),
              (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)))
              .getMethod(CharJoiner.joinTwo("",
              (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2068f),
              (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20620)));
      Object probeResult;
      try {
        probeResult = probeMethod.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // The probe result stands in for addend here. The branch replaces key first and then addend,
      // each with a reflective result.
      if (current * (((Integer) probeResult).intValue() + current) % modulus != 0) {
        Method keyMethod = Class.forName(CharJoiner.joinThree("",
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a232),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a202),
                (char) (SeedMixer.getSeed() ^ 0xabc28275)))
                .getMethod(CharJoiner.joinTwo("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463472),
                (char) (SeedMixer.getSeed() ^ 0xabc28274)));
        Object keyResult;
        try {
          keyResult = keyMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        key = (Integer) keyResult;
        Method addendMethod = Class.forName(CharJoiner.joinTwo("",
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463429),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b3)))
                .getMethod(CharJoiner.joinThree("",
                (char) (SeedMixer.getSeed() ^ 0xabc282bf),
                (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e2),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba)));
        Object addendResult;
        try {
          addendResult = addendMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        addend = (Integer) addendResult;
      }
      // A failure here also replaces key and addend, affecting the tests in later calls but not
      // this call's return value.
      if (product % modulus != 0) {
        Method keyMethod = Class.forName(CharJoiner.joinTwo("",
                (char) (SeedMixer.getSeed() ^ 0xabc2828a),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b2)))
                .getMethod(CharJoiner.joinThree("",
                (char) (SeedMixer.getSeed() ^ 0xabc28287),
                (char) (SeedMixer.getSeed() ^ 0xabc282d4),
                (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bc)));
        Object keyResult;
        try {
          keyResult = keyMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        key = (Integer) keyResult;
        Method addendMethod = Class.forName(CharJoiner.joinTwo("",
                (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206b4),
                (char) (SeedMixer.getSeed() ^ 0xabc28277)))
                .getMethod(CharJoiner.joinTwo("",
                (char) (SeedMixer.getSeed() ^ 0xabc2820c),
                (char) (SeedMixer.getSeed() ^ 0xabc28271)));
        Object addendResult;
        try {
          addendResult = addendMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        addend = (Integer) addendResult;
      }
      if (c <= 'F') {
        // For 'C' (67): 67-65+10 is 12.
        return c - 65 + 10;
      }
    }
    if ('a' <= c && c <= 'f') {
      // For 'e' (101): 101-97+10 is 14.
      return c - 97 + 10;
    }
    // Any character outside the three ranges, such as 'g' or a space, ends up here.
    return -1;
  }

  /**
   * Throws a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original Throwable is thrown unchanged. At call
    // sites T is inferred as RuntimeException, so callers need no throws clause for checked
    // exceptions.
    throw (T) thrown;
  }
}
