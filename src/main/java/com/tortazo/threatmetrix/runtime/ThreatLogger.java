/*
 * Wraps android.util.Log with static and per-instance logging calls, a CRC32 checksum helper and
 * an elapsed-time logger. Each log tag and separator is a string returned by StringDecoder from
 * chars computed with SeedMixer, SplitMixRandom, XorShiftRandom and RotatingLongPool. Most methods
 * also look up a class and a no-argument method by a StringDecoder name and invoke it
 * reflectively. Those results feed arithmetic guards over four public static int fields that all
 * methods and all instances share and may rewrite on any call. Instance methods put the
 * constructor's prefix in front of their text, and startTiming must run before stopTiming on the
 * same instance for the elapsed time to mean anything.
 */
package com.tortazo.threatmetrix.runtime;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Each instance holds only a prefix and a start timestamp; the guard fields are class-level, so
 * two loggers with different prefixes still read and change the same counters.
 */
public class ThreatLogger {
      /**
       * Added to state in most guards; it starts at 1 and is reassigned only inside info, either
       * from a reflective result or to 39.
       */
      public static int unit = 1;
      /**
       * Divisor for most guards; it is set to 2 in the static block and not reassigned elsewhere
       * in this class. With 2 as divisor a guard like s * (unit + s) % modulus only sees parity:
       * when unit is odd, one of s and s + unit is even, so the result is 0, e.g. 58 * 59 = 3422,
       * remainder 0.
       */
      public static int modulus;
      /**
       * Read by most guards; the static block sets it to 58, and failed guards overwrite it with
       * literals or reflective results, so its value depends on which methods ran before.
       */
      public static int state;
      /**
       * Starts at the int default 0 because it has no initializer. Several branches set it to
       * literals such as 88 or 33, which a remainder modulo 2 can never equal, so later guards
       * that compare against it then take their branch.
       */
      public static int expectedRemainder;
      /**
       * As a static final it must be assigned exactly once in the static block; assigning it last
       * inside the try, with a catch that always throws, satisfies the definite-assignment rule.
       */
      private static final String logTag;
      /**
       * Wall-clock milliseconds written by startTiming and subtracted in stopTiming; it stays 0
       * until startTiming runs on this instance.
       */
      private long startTime;
      /**
       * Set once by the constructor and appended ahead of the text in every instance logging
       * method; a null tag is appended as the text "null".
       */
      private final String prefix;

      // The reflective calls reach the constant getters below and only shift the shared state fields.
      static {
            // Any failure here, including a lookup that finds no class or method, goes to the
            // catch and is rethrown from class initialisation; the JVM wraps non-Error throwables
            // in ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            try {
                  // Both fields are set before the guard below, which divides by modulus; left at
                  // the int default 0, the % would throw ArithmeticException.
                  state = 58;
                  modulus = 2;
                  // Class.forName and getMethod resolve the StringDecoder names; getMethod with no
                  // parameter types finds only a public no-argument method, and a missing name
                  // throws ClassNotFoundException or NoSuchMethodException into the outer catch.
                  Method m_0 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2068d), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a216), (char) (SeedMixer.getSeed() ^ 0xabc28272)));
                  // The boxed 0 only makes the variable definitely assigned; invoke either
                  // replaces it or the catch throws, so the 0 is never read.
                  Object o_0 = 0;
                  try {
                        // A null receiver works only for a static method; if getMethod found an
                        // instance method, invoke would throw NullPointerException.
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        // Unwraps the reflection wrapper so callers see the exception the invoked
                        // method itself threw instead of InvocationTargetException; every
                        // reflective call in this class is followed by the same handler.
                        throw e_0.getCause();
                  }
                  // The cast needs the invoked method to return an int: another boxed type throws
                  // ClassCastException, and a null result throws NullPointerException on unboxing.
                  int x = (Integer) o_0 + unit;
                  Method m_1 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463420), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b3))).getMethod(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206c8), (char) (SeedMixer.getSeed() ^ 0xabc282f8), (char) (SeedMixer.getSeed() ^ 0xabc28277)));
                  Object o_1 = 0;
                  try {
                        o_1 = m_1.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int x_1 = (Integer) o_1;
                  // The product can overflow int without error; the remainder test still sees only
                  // its parity, because overflow keeps the low bit and modulus is 2.
                  int y = x * x_1;
                  // While expectedRemainder is still its default 0, this branch runs only when y
                  // is odd; it then sets state to 10 and takes expectedRemainder from a further
                  // reflective call.
                  if (y % modulus != expectedRemainder) {
                        state = 10;
                        Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a21d), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bb))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b6), (char) (SeedMixer.getSeed() ^ 0xabc28276)));
                        Object o_2 = 0;
                        try {
                              o_2 = m_2.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        expectedRemainder = (Integer) o_2;
                  }
                  // Computed once per class load and kept for as long as the class stays loaded.
                  logTag = StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2069e), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4));
            }
            catch (Throwable th) {
                  // Reached for any Throwable raised above, whether it comes from StringDecoder, a
                  // reflective lookup, a cast or the invoked method.
                  throw rethrow(th);
            }
      }

      /**
       * Does no validation and no logging; guard work starts only when a method is called.
       */
      public ThreatLogger(String tag) {
            prefix = tag;
      }

/**
 * Public and static, so Class.getMethod can find it and invoke can call it with a null receiver
 * and no arguments, which is the shape every reflective lookup in this class expects.
 */
public static int getSixtyOne() {
        return 61;
    }
public static int getZero() {
        return 0;
    }
public static int getTwo() {
        return 2;
    }
public static int getOne() {
        return 1;
    }

      /**
       * Two reflective results form a product and a third supplies the divisor; on a mismatch the
       * method rewrites state and expectedRemainder, and only then logs at debug level. It
       * declares no exceptions, but the catch passes checked ones through rethrow, so callers can
       * still receive them.
       */
      public static void debug(String message) {
            try {
                  Method m_0 = Class.forName(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346343b), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e3), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20626))).getMethod(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206cb), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)));
                  Object o_0 = 0;
                  try {
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  // unit is read here, so an earlier info call that changed unit changes this
                  // product.
                  int x = (Integer) o_0 + unit;
                  Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getSeed() ^ 0xabc28241), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20606), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b9))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc2821a), (char) (SeedMixer.getSeed() ^ 0xabc28276)));
                  Object o_1 = 0;
                  try {
                        o_1 = m_1.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int x_1 = (Integer) o_1;
                  int y = x * x_1;
                  // The divisor is a reflective result, not modulus; a result of 0 makes the %
                  // throw ArithmeticException, which escapes through rethrow and skips the log
                  // call.
                  Method m_2 = Class.forName(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346343d), (char) (XorShiftRandom.nextInt() ^ 0xbb4a298), (char) (SeedMixer.getSeed() ^ 0xabc28271))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346341d), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bf)));
                  Object o_2 = 0;
                  try {
                        o_2 = m_2.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int x_2 = (Integer) o_2;
                  // Both fields get literals on a mismatch; with modulus 2, the 85 cannot equal
                  // any remainder that the other guards compute.
                  if (y % x_2 != expectedRemainder) {
                        state = 81;
                        expectedRemainder = 85;
                  }
                  // The log call runs only after all three reflective calls succeed, so any
                  // failure above means nothing is written.
                  Log.d(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a269), (char) (XorShiftRandom.nextInt() ^ 0xbb4a256), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20620)), message);
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      /**
       * Unlike the wrapped methods, it declares throws Throwable and lets reflective or arithmetic
       * failures pass straight to the caller. It is the only method that reassigns unit.
       */
      public static void info(String message) throws Throwable {
            // Read before any reflective call and used only for the first tag char at the end; the
            // char cast keeps only the low 16 bits of that XOR.
            int m = XorShiftRandom.nextInt();
            int s = state;
            // u and t hold the same sum, unit + state: t feeds the product tested against a
            // reflective divisor, and u the product tested against modulus.
            int u = unit + s;
            int t = s + unit;
            int p_0 = s * t;
            Method m_0 = Class.forName(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20620), (char) (XorShiftRandom.nextInt() ^ 0xbb4a263), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347d), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20621)));
            Object o_0 = 0;
            try {
                  o_0 = m_0.invoke(null, new Object[]{});
            }
            catch (InvocationTargetException e_0) {
                  throw e_0.getCause();
            }
            int x_0 = (Integer) o_0;
            // p_0 is s * (s + unit); if x_0 is 0 the % throws ArithmeticException before anything
            // is logged.
            int y = p_0 % x_0;
            // A nonzero remainder replaces state and unit with two more reflective results; the
            // guard below still uses s and u captured before those writes, so the new values
            // affect only later calls.
            if (y != 0) {
                  Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346340d), (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346344d), (char) (0x9df20621 ^ SplitMixRandom.getWarmedValue()))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463445), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634fc)));
                  Object o_1 = 0;
                  try {
                        o_1 = m_1.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  state = (Integer) o_1;
                  Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a28b), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20623))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a260), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6), (char) (SeedMixer.getSeed() ^ 0xabc28273)));
                  Object o_2 = 0;
                  try {
                        o_2 = m_2.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  unit = (Integer) o_2;
            }
            // Example: with state 58 and unit 1 at entry, u is 59 and 58 * 59 = 3422 is even, so
            // this branch is skipped. It runs only when both s and u are odd, which means unit was
            // even.
            if (s * u % modulus != 0) {
                  Method m_3 = Class.forName(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2f7), (char) (XorShiftRandom.nextInt() ^ 0xbb4a25e), (char) (SeedMixer.getSeed() ^ 0xabc28274))).getMethod(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20651), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634bc), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)));
                  Object o_3 = 0;
                  try {
                        o_3 = m_3.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  state = (Integer) o_3;
                  // With unit at 39, s * (s + 39) multiplies numbers of opposite parity, so on
                  // later calls it stays even, remainder 0 under modulus 2, until unit changes
                  // again.
                  unit = 39;
            }
            // The first tag char uses m, taken at entry, while the other two chars are computed
            // now; if those sources return different values on successive calls, moving these
            // reads would change what reaches StringDecoder.
            Log.i(StringDecoder.decodeSecond("", (char) (m ^ 0xbb4a260), (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463482), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)), message);
      }

      /**
       * Returns the CRC32 of the message bytes as lowercase hex; the guards in between never touch
       * the bytes or the CRC object, so the result depends only on message.
       */
      public static String checksum(String message) throws Throwable {
            CRC32 c = new CRC32();
            // Uses the platform default charset, so the same text can hash differently where that
            // default differs; a null message throws NullPointerException here, before any state
            // changes.
            byte[] bytes = message.getBytes();
            int s = state;
            // With modulus 2 and an odd unit the left side is 0, so the branch then runs exactly
            // when expectedRemainder is not 0.
            if ((unit + s) * s % modulus != expectedRemainder) {
                  Method m_0 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e1), (char) (SeedMixer.getSeed() ^ 0xabc28278))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2df), (char) (SeedMixer.getSeed() ^ 0xabc28226), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5)));
                  Object o_0 = 0;
                  try {
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int value = (Integer) o_0;
                  state = value;
                  expectedRemainder = 11;
                  // y is recomputed from the state just written, so the next comparison sees the
                  // new value, not the one tested above.
                  int y = (unit + value) * value % modulus;
                  Method m_1 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206b9), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346344d), (char) (SeedMixer.getSeed() ^ 0xabc28251), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20620)));
                  Object o_1 = 0;
                  try {
                        o_1 = m_1.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  // Compared with a reflective result, not with expectedRemainder, so the 11
                  // written above plays no part in this test.
                  if (y != (Integer) o_1) {
                        Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a257), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346341b), (char) (XorShiftRandom.nextInt() ^ 0xbb4a253), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b9)));
                        Object o_2 = 0;
                        try {
                              o_2 = m_2.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        state = (Integer) o_2;
                        expectedRemainder = 35;
                  }
            }
            // Hashing happens only after the guards, so a reflective failure above throws before
            // any checksum is computed.
            c.update(bytes);
            // The cast keeps the low 32 bits, which hold the whole CRC, and toHexString prints
            // them unsigned with no leading zeros: a CRC of 0x00ABCDEF gives "abcdef", and
            // 0xFFFFFFFF gives "ffffffff", not a negative number.
            return Integer.toHexString((int) c.getValue());
      }

      /**
       * Logs at warn level first and runs the guards afterwards, so the message is written even if
       * a later reflective call fails; that failure still reaches the caller through rethrow.
       */
      public static void warn(String message) {
            try {
                  try {
                        Log.w(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc28248), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f4)), message);
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  // state is read before the reflective call, but the guard multiplies by a fresh
                  // read; if the invoked method changes state, the two reads differ.
                  int x_0 = state;
                  Method m_0 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206b1), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20624))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463405), (char) (SeedMixer.getSeed() ^ 0xabc282a2), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20626)));
                  Object o_0 = 0;
                  try {
                        try {
                              o_0 = m_0.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  int y_0 = (Integer) o_0;
                  if ((x_0 + y_0) * state % modulus != expectedRemainder) {
                        // state is fixed at 75 here and changes again only if the inner remainder
                        // test also fails; the inner products do not read state.
                        state = 75;
                        Method m_1 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346344a), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b8))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc282ec), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bc)));
                        // Declared outside the try so it stays in scope for the final assignment;
                        // it is definitely assigned because the try either assigns it or throws.
                        int x_1;
                        Object o_1 = 0;
                        try {
                              try {
                                    o_1 = m_1.invoke(null, new Object[]{});
                              }
                              catch (InvocationTargetException e_0) {
                                    throw e_0.getCause();
                              }
                              x_1 = (Integer) o_1;
                        }
                        catch (Exception e) {
                              throw e;
                        }
                        Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346343c), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ea), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2062c)));
                        Object o_2 = 0;
                        try {
                              o_2 = m_2.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        int y = (Integer) o_2;
                        int y_1 = y + unit;
                        Method m_3 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349a), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2062c))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634ae), (char) (0xbb4a2ba ^ XorShiftRandom.nextInt())));
                        Object o_3 = 0;
                        try {
                              o_3 = m_3.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        // y_2 is (reflective result + unit) times another reflective result,
                        // reduced modulo 2 next; for example (3 + 1) * 5 = 20 gives remainder 0.
                        int y_2 = y_1 * (Integer) o_3;
                        int x_2 = y_2 % modulus;
                        if (x_2 != expectedRemainder) {
                              Method m_4 = Class.forName(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20644), (char) (SeedMixer.getSeed() ^ 0xabc28278), (char) (SeedMixer.getSeed() ^ 0xabc28274))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc28274), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20623)));
                              Object o_4 = 0;
                              try {
                                    o_4 = m_4.invoke(null, new Object[]{});
                              }
                              catch (InvocationTargetException e_0) {
                                    throw e_0.getCause();
                              }
                              state = (Integer) o_4;
                              expectedRemainder = 90;
                        }
                        try {
                              // Runs on every pass through the outer branch after the inner test,
                              // so expectedRemainder leaves this branch holding x_1 whatever the
                              // inner test did.
                              expectedRemainder = x_1;
                        }
                        catch (Exception e) {
                              throw e;
                        }
                  }
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      /**
       * Builds the logger first, then runs guards and a reflective no-argument call on that same
       * instance before returning it, so whatever that call does to the instance is visible to the
       * caller. A failure after construction drops the logger and rethrows.
       */
      public static ThreatLogger createLogger(String tag) {
            try {
                  ThreatLogger logger;
                  try {
                        logger = new ThreatLogger(tag);
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  int s = state;
                  // Example: state 58 and unit 1 give (1 + 58) * 58 = 3422, remainder 0; if
                  // expectedRemainder is still 0 the branch is skipped, otherwise state is
                  // replaced and expectedRemainder becomes 88.
                  if ((unit + s) * s % modulus != expectedRemainder) {
                        Method m_0 = Class.forName(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206e9), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206e7), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20624))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634cb), (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463428), (char) (SeedMixer.getSeed() ^ 0xabc28270)));
                        Object o_0 = 0;
                        try {
                              o_0 = m_0.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        state = (Integer) o_0;
                        expectedRemainder = 88;
                  }
                  Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634aa), (char) (SeedMixer.getSeed() ^ 0xabc2822b), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bf))).getMethod(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2064a), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2062d)));
                  try {
                        try {
                              // The only reflective call with a non-null receiver: if getMethod
                              // found an instance method it runs on the new logger, while a static
                              // method ignores the receiver.
                              m_1.invoke(logger, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  int x_0 = state;
                  Method m_2 = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getSeed() ^ 0xabc282c0), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2e3), (char) (SeedMixer.getSeed() ^ 0xabc28274))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc2821a), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625)));
                  Object o_2 = 0;
                  try {
                        o_2 = m_2.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  // state is read into x_0 before the call and again after it, so y is (earlier
                  // state + result) times the current state.
                  int y = x_0 + (Integer) o_2;
                  int y_0 = y * state;
                  int x_1 = y_0 % modulus;
                  // If the first branch set expectedRemainder to 88 and no reflective call since
                  // then changed it, no remainder modulo 2 can match, so this branch runs too.
                  if (x_1 != expectedRemainder) {
                        Method m_3 = Class.forName(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc28214), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc282ed), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b3)));
                        Object o_3 = 0;
                        try {
                              o_3 = m_3.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        state = (Integer) o_3;
                        expectedRemainder = 51;
                  }
                  return logger;
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      /**
       * Declares throws Throwable, so reflective failures reach the caller unwrapped; the tag's
       * chars come from a and warmed read at entry and from seed read between the two guards.
       */
      public static void error(String message) throws Throwable {
            char a = (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634c6);
            int warmed = SplitMixRandom.getWarmedValue();
            int s = state;
            if ((unit + s) * s % modulus != expectedRemainder) {
                  Method m_0 = Class.forName(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a29c), (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346348d), (char) (SeedMixer.getSeed() ^ 0xabc28272))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463466), (char) (SeedMixer.getSeed() ^ 0xabc2829b), (char) (SeedMixer.getSeed() ^ 0xabc28277)));
                  Object o_0 = 0;
                  try {
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  state = (Integer) o_0;
                  expectedRemainder = 33;
            }
            // b uses the value read at entry rather than a fresh call, so it reflects that source
            // before the guard's reflective work.
            char b = (char) (warmed ^ 0x9df206b6);
            int seed = SeedMixer.getSeed();
            int s_1 = state;
            // Tests against 0 rather than expectedRemainder; state is written before the
            // reflective call, so it stays 63 even if that call throws.
            if (s_1 * (unit + s_1) % modulus != 0) {
                  state = 63;
                  Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a240), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2062f), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a24d), (char) (XorShiftRandom.nextInt() ^ 0xbb4a24e), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b8)));
                  Object o_1 = 0;
                  try {
                        o_1 = m_1.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  expectedRemainder = (Integer) o_1;
            }
            // Written at error level only after both guards finish; a throw in either guard means
            // nothing is logged.
            Log.e(StringDecoder.decodeSecond("", a, b, (char) (seed ^ 0xabc28276)), message);
      }

      /**
       * Logs prefix, a StringDecoder separator and the message at error level under a
       * StringDecoder tag; the text is built between the two guards and logged only if neither
       * throws.
       */
      public void logError(String message) {
            try {
                  String x_0 = StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634c5), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206e3), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f3));
                  StringBuilder builder = new StringBuilder().append(prefix);
                  char a = (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e6);
                  int warmed = SplitMixRandom.getWarmedValue();
                  // Only the low 16 bits of y_0 survive the char cast below.
                  int y_0 = warmed ^ 0x9df2064b;
                  int s = state;
                  Method m_0 = Class.forName(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463449), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634e4), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bc))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346347f), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2a0), (char) (SeedMixer.getSeed() ^ 0xabc28273)));
                  Object o_0 = 0;
                  try {
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  // The reflective result takes the place of unit: under modulus 2, s * (result +
                  // s) is even whenever the result is odd.
                  int x_1 = s * ((Integer) o_0 + s);
                  int x_2 = x_1 % modulus;
                  if (x_2 != 0) {
                        // Written before the call, so state keeps 70 even if the call throws.
                        state = 70;
                        Method m_1 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634b0), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463441), (char) (SeedMixer.getSeed() ^ 0xabc28279)));
                        Object o_1 = 0;
                        try {
                              o_1 = m_1.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        expectedRemainder = (Integer) o_1;
                  }
                  char b = (char) y_0;
                  StringBuilder a_0;
                  try {
                        // Separator and message are appended before the second guard, so the state
                        // changes made there do not alter the text already built.
                        a_0 = builder.append(StringDecoder.decodeSecond("", a, b, (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bd))).append(message);
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  int s_0 = state;
                  // Reads state after the first branch, so a value written there is the one
                  // tested.
                  if ((unit + s_0) * s_0 % modulus != expectedRemainder) {
                        Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463449), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20622))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a24c), (char) (SeedMixer.getSeed() ^ 0xabc28229), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625)));
                        Object o_2 = 0;
                        try {
                              o_2 = m_2.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        state = (Integer) o_2;
                        Method m_3 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20617), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a20d), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b9)));
                        Object o_3 = 0;
                        try {
                              o_3 = m_3.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        expectedRemainder = (Integer) o_3;
                  }
                  // x_0 was computed at entry; if any reflective call above throws, neither the
                  // tag nor the built text is used.
                  Log.e(x_0, a_0.toString());
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      /**
       * Records the start time before anything else, so even if a later step throws, startTime
       * already holds the new value; it then runs the guards and logs the prefix and a
       * StringDecoder marker at debug level.
       */
      public void startTiming() {
            try {
                  try {
                        startTime = System.currentTimeMillis();
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  // These three chars form the tag and are read before the guard, so they come
                  // from the sources' values at entry.
                  char x_0 = (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463494);
                  char y_0 = (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463439);
                  char z = (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba);
                  int s = state;
                  if ((unit + s) * s % modulus != expectedRemainder) {
                        Method m_0 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2060f), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2be))).getMethod(StringDecoder.decodeSecond("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463433), (char) (SeedMixer.getSeed() ^ 0xabc2824c), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f2)));
                        Object o_0 = 0;
                        try {
                              o_0 = m_0.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        int x = (Integer) o_0;
                        state = x;
                        // The check below compares with 0, not 72: it tests x * (result + x),
                        // which under modulus 2 is 0 whenever the result is odd.
                        expectedRemainder = 72;
                        Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20602), (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463445), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2f0), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b2)));
                        Object o_1 = 0;
                        try {
                              o_1 = m_1.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        int y = (Integer) o_1 + x;
                        int y_1 = x * y;
                        int x_1 = y_1 % modulus;
                        if (x_1 != 0) {
                              Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346342b), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20624))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2c6), (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463476), (char) (0x434634f2 ^ RotatingLongPool.warmUpAndGet())));
                              Object o_2 = 0;
                              try {
                                    o_2 = m_2.invoke(null, new Object[]{});
                              }
                              catch (InvocationTargetException e_0) {
                                    throw e_0.getCause();
                              }
                              state = (Integer) o_2;
                              Method m_3 = Class.forName(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20607), (char) (XorShiftRandom.nextInt() ^ 0xbb4a255), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a22e), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bf)));
                              Object o_3 = 0;
                              try {
                                    o_3 = m_3.invoke(null, new Object[]{});
                              }
                              catch (InvocationTargetException e_0) {
                                    throw e_0.getCause();
                              }
                              expectedRemainder = (Integer) o_3;
                        }
                  }
                  String x_2;
                  StringBuilder builder;
                  try {
                        // The tag is built only after the guards, from chars gathered before them.
                        x_2 = StringDecoder.decodeSecond("", x_0, y_0, z);
                        builder = new StringBuilder();
                        try {
                              builder.append(prefix);
                        }
                        catch (Exception e) {
                              throw e;
                        }
                        char a = (char) (SeedMixer.getSeed() ^ 0xabc282d7);
                        char b = (char) (XorShiftRandom.nextInt() ^ 0xbb4a23f);
                        builder.append(StringDecoder.decodeSecond("", a, b, (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627)));
                  }
                  catch (Exception e) {
                        throw e;
                  }
                  try {
                        Log.d(x_2, builder.toString());
                  }
                  catch (Exception e) {
                        throw e;
                  }
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      // Throws any Throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
            // T is inferred as RuntimeException at each call site, so no throws clause is
            // required; the erased cast lets the original Throwable, checked or not, leave
            // unchanged. The RuntimeException return type lets callers write throw rethrow(th), so
            // the compiler treats that path as ending.
            throw (T) x;
      }

      /**
       * Logs prefix, a StringDecoder separator and the message at warn level; the guard runs
       * first, so a reflective failure there throws before anything is logged.
       */
      public void warnWithPrefix(String message) throws Throwable {
            String x_2 = StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20645), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bd));
            // Created empty and filled only in the final log call, after the guard.
            StringBuilder y_2 = new StringBuilder();
            int s = state;
            if ((unit + s) * s % modulus != expectedRemainder) {
                  Method m_0 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463451), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7))).getMethod(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20612), (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463441), (char) (SeedMixer.getSeed() ^ 0xabc28270)));
                  Object o_0 = 0;
                  try {
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int x = (Integer) o_0;
                  // Example: a result of 3 with unit 1 gives y = 3 * 4 = 12; y is then reduced by
                  // a second reflective result rather than by modulus, and a divisor of 0 throws
                  // ArithmeticException.
                  int y = x * (unit + x);
                  Method m_1 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2066e), (char) (SeedMixer.getSeed() ^ 0xabc28273))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a243), (char) (SeedMixer.getSeed() ^ 0xabc282f0), (char) (SeedMixer.getSeed() ^ 0xabc28275)));
                  Object o_1 = 0;
                  try {
                        o_1 = m_1.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int x_3 = (Integer) o_1;
                  int y_4 = y % x_3;
                  if (y_4 != 0) {
                        Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2069c), (char) (SeedMixer.getSeed() ^ 0xabc28270))).getMethod(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463402), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1)));
                        Object o_2 = 0;
                        try {
                              o_2 = m_2.invoke(null, new Object[]{});
                        }
                        catch (InvocationTargetException e_0) {
                              throw e_0.getCause();
                        }
                        state = (Integer) o_2;
                        expectedRemainder = 24;
                  }
                  // Runs whether or not the inner test failed, so any state value written just
                  // above is overwritten with 92.
                  state = 92;
                  Method m_3 = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getSeed() ^ 0xabc282b7), (char) (XorShiftRandom.nextInt() ^ 0xbb4a280), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2be))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getSeed() ^ 0xabc282bb), (char) (SeedMixer.getSeed() ^ 0xabc282b9), (char) (0xbb4a2be ^ XorShiftRandom.nextInt())));
                  Object o_3 = 0;
                  try {
                        o_3 = m_3.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  expectedRemainder = (Integer) o_3;
            }
            Log.w(x_2, y_2.append(prefix).append(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc28261), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625))).append(message).toString());
      }

      /**
       * Logs the milliseconds since startTiming plus a StringDecoder suffix at debug level, with
       * one guard at entry and a second before the suffix is appended.
       */
      public void stopTiming() {
            try {
                  String x_0;
                  Method m_0 = Class.forName(StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2067e), (char) (XorShiftRandom.nextInt() ^ 0xbb4a265), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20623))).getMethod(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2fa), (char) (SeedMixer.getSeed() ^ 0xabc28240), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0)));
                  Object o_0 = 0;
                  try {
                        o_0 = m_0.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  int x = (Integer) o_0;
                  // x * (unit + x) is odd only when x is odd and unit is even, so under modulus 2
                  // the literal assignments below run only in that case.
                  int y = x * (unit + x);
                  if (y % modulus != 0) {
                        state = 36;
                        expectedRemainder = 27;
                  }
                  long millis;
                  StringBuilder builder;
                  try {
                        millis = System.currentTimeMillis();
                        try {
                              // If startTiming never ran on this instance, startTime is 0 and
                              // millis is the full epoch time; a wall-clock change between the two
                              // calls can make it negative.
                              millis -= startTime;
                              x_0 = StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206f9), (char) (XorShiftRandom.nextInt() ^ 0xbb4a217), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f5));
                              // The elapsed value is appended as a decimal long, e.g. a start at
                              // 1000 and a stop at 1250 gives 250.
                              builder = new StringBuilder().append(prefix).append(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20613), (char) (SeedMixer.getSeed() ^ 0xabc28270))).append(millis);
                        }
                        catch (Exception e) {
                              throw e;
                        }
                        char a = (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20690);
                        char b = (char) (RotatingLongPool.warmUpAndGet() ^ 0x4346349e);
                        // Read here but used only for the third suffix char after the guard, so
                        // this read stays before the reflective call.
                        int warmed = RotatingLongPool.warmUpAndGet();
                        int s = state;
                        int y_1 = s * (unit + s);
                        int x_1 = y_1 % modulus;
                        if (x_1 != 0) {
                              Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a25d), (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463465), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f3))).getMethod(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20603), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2bf)));
                              Object o_1 = 0;
                              try {
                                    o_1 = m_1.invoke(null, new Object[]{});
                              }
                              catch (InvocationTargetException e_0) {
                                    throw e_0.getCause();
                              }
                              state = (Integer) o_1;
                              expectedRemainder = 22;
                        }
                        char c = (char) (warmed ^ 0x434634f2);
                        // The suffix follows the number, so the logged text is prefix, a
                        // StringDecoder part, the elapsed number, then this suffix.
                        StringBuilder x_2 = builder.append(StringDecoder.decodeSecond("", a, b, c));
                        try {
                              Log.d(x_0, x_2.toString());
                        }
                        catch (Exception e) {
                              throw e;
                        }
                  }
                  catch (Exception e) {
                        throw e;
                  }
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      /**
       * Logs prefix, a StringDecoder separator and message at debug level; the first guard assigns
       * only literals, the second may call reflectively, and the log call comes after both.
       */
      public void debugWithPrefix(String message) {
            try {
                  try {
                        char a = (char) (XorShiftRandom.nextInt() ^ 0xbb4a24b);
                        int next = XorShiftRandom.nextInt();
                        int s = state;
                        // No reflection here: when state * (unit + state) is odd, which needs an
                        // even unit and an odd state, state becomes 54 and expectedRemainder 82.
                        if (s * (unit + s) % modulus != 0) {
                              state = 54;
                              expectedRemainder = 82;
                        }
                        // b comes from next, read before the guard, and is paired with a to build
                        // the tag.
                        char b = (char) (next ^ 0xbb4a2b2);
                        String x_0 = StringDecoder.decodeFirst("", a, b);
                        StringBuilder builder;
                        char c;
                        char d;
                        try {
                              builder = new StringBuilder().append(prefix);
                              c = (char) (RotatingLongPool.warmUpAndGet() ^ 0x43463411);
                              d = (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20621);
                              int s_4 = state;
                              // Example: the first guard fires only with an even unit, so take
                              // unit 2 and state 54: (2 + 54) * 54 = 3024, remainder 0, which
                              // differs from 82, so this branch runs and replaces both fields.
                              if (((unit + s_4) * s_4) % modulus != expectedRemainder) {
                                    Method m_0 = Class.forName(StringDecoder.decodeFirst("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634de), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2ba))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc2822e), (char) (SeedMixer.getSeed() ^ 0xabc28278)));
                                    Object o_0 = 0;
                                    try {
                                          try {
                                                o_0 = m_0.invoke(null, new Object[]{});
                                          }
                                          catch (InvocationTargetException e_0) {
                                                throw e_0.getCause();
                                          }
                                    }
                                    catch (Exception e) {
                                          throw e;
                                    }
                                    state = (Integer) o_0;
                                    expectedRemainder = 10;
                              }
                        }
                        catch (Exception e) {
                              throw e;
                        }
                        // The separator chars c and d were read before the second guard; the
                        // message is appended last.
                        Log.d(x_0, builder.append(StringDecoder.decodeFirst("", c, d)).append(message).toString());
                  }
                  catch (Exception e) {
                        throw e;
                  }
            }
            catch (Throwable th) {
                  throw rethrow(th);
            }
      }

      /**
       * Logs first, at info level, then runs the guards, so the message is written even if a later
       * reflective call throws; throws Throwable lets that failure reach the caller directly.
       */
      public void infoWithPrefix(String message) throws Throwable {
            String x_0 = StringDecoder.decodeSecond("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20615), (char) (SeedMixer.getSeed() ^ 0xabc282ab), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f6));
            StringBuilder y_2 = new StringBuilder().append(prefix);
            char a = (char) (SeedMixer.getSeed() ^ 0xabc28284);
            char b = (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20627);
            Log.i(x_0, y_2.append(StringDecoder.decodeFirst("", a, b)).append(message).toString());
            int s = state;
            int t = unit + s;
            // w is computed from state before the reflective call, so it uses the value at entry
            // even if the call changes state.
            int w = t * s;
            Method m_1 = Class.forName(StringDecoder.decodeSecond("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a25e), (char) (XorShiftRandom.nextInt() ^ 0xbb4a28f), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20626))).getMethod(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206dd), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2062c)));
            Object o_1 = 0;
            try {
                  o_1 = m_1.invoke(null, new Object[]{});
            }
            catch (InvocationTargetException e_0) {
                  throw e_0.getCause();
            }
            int x_2 = (Integer) o_1;
            // Divided by a reflective result; a 0 throws ArithmeticException after the message has
            // already been logged.
            int y_5 = w % x_2;
            int x_3 = state;
            Method m_2 = Class.forName(StringDecoder.decodeFirst("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20600), (char) (SeedMixer.getSeed() ^ 0xabc28276))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2d4), (char) (0x434634f6 ^ RotatingLongPool.warmUpAndGet())));
            Object o_2 = 0;
            try {
                  o_2 = m_2.invoke(null, new Object[]{});
            }
            catch (InvocationTargetException e_0) {
                  throw e_0.getCause();
            }
            int y_6 = x_3 + (Integer) o_2;
            int y_7 = y_6 * state;
            int x_4 = y_7 % modulus;
            // If this fires, expectedRemainder becomes 52, and the next test compares y_5 with it;
            // y_5 is a remainder by the reflective divisor x_2, so it can match only if the
            // magnitude of x_2 exceeds 52.
            if (x_4 != expectedRemainder) {
                  state = 96;
                  expectedRemainder = 52;
            }
            // y_5 was computed before the first guard but is compared with expectedRemainder as
            // that guard may have left it, so the order of the two guards decides which value is
            // tested.
            if (y_5 != expectedRemainder) {
                  state = 4;
                  Method m_4 = Class.forName(StringDecoder.decodeFirst("", (char) (SeedMixer.getSeed() ^ 0xabc28239), (char) (SeedMixer.getSeed() ^ 0xabc28273))).getMethod(StringDecoder.decodeFirst("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a28c), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2be)));
                  Object o_3 = 0;
                  try {
                        o_3 = m_4.invoke(null, new Object[]{});
                  }
                  catch (InvocationTargetException e_0) {
                        throw e_0.getCause();
                  }
                  expectedRemainder = (Integer) o_3;
            }
      }

}
