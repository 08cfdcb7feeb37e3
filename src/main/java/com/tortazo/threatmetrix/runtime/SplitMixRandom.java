/*
 * Produces 64-bit values by adding a fixed increment to one static long and mixing the result with
 * shifts and multiplies. It starts from a fixed seed, so the sequence is the same on each run.
 * getWarmedValue runs ten steps once under lock, then returns the low 32 bits of the last step on
 * every call.
 */
package com.tortazo.threatmetrix.runtime;

public class SplitMixRandom {
   /**
    * Assigned in its declaration before the static block runs, so the block's % uses 2 rather than
    * 0, which would throw during class initialization.
    */
   public static int guardDivisor = 2;
   public static int guardSeed;
   public static int guardState;
   public static volatile boolean initialized;
   public static long state;
   public static Object lock;
   public static long cachedValue;

   static {
      guardSeed = 29;
      guardState = 1;
      // (29 + 1) * 29 = 870 is even, which matches remainder 0, so this block is skipped.
      if ((guardSeed + getGuardAddend()) * guardSeed % guardDivisor != getGuardRemainder()) {
         guardSeed = getGuardResetValue();
         guardState = 37;
      }

      initialized = false;
      cachedValue = 1L;
      lock = new Object();
      state = -758993110521139329L;
   }

   public static int getGuardResetValue() {
      try {
         return 52;
      } catch (Exception e) {
         throw e;
      }
   }

   public static int getWarmedValue() {
      try {
         if (!initialized) {
            synchronized (lock) {
               if (!initialized) {
                  long i = 0L;

                  for (; i < 10L; ++i) {
                     cachedValue = nextRandom();
                  }

                  initialized = true;
               }
            }
         }

         return (int) cachedValue;
      } catch (Throwable t) {
         throw t;
      }
   }

   public static int getGuardRemainder() {
      return 0;
   }

   public static long nextRandom() {
      // The state advances on every call, including the ten warm-up calls, and wraps on overflow.
      state += -7046029254386353131L;
      if (guardSeed * (guardState + guardSeed) % guardDivisor != 0) {
         guardSeed = 44;
         guardState = getGuardResetValue();
      }

      // SplitMix64-style mixing of the advanced state
      long z = state;
      // Uses signed shifts, so the sign bit is copied into the vacated high bits before each
      // multiply.
      z = (z ^ z >> 30) * -4658895280553007687L;
      z = (z ^ z >> 27) * -7723592293110705685L;
      return z ^ z >> 31;
   }

   public static int getGuardAddend() {
      return 1;
   }
}
