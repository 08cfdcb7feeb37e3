/*
 * Maps ints onto the span 2048 to 65535 and back, and tests whether an int lies in that span,
 * through overrides of FlagResolver methods. scale folds any input into the span with a
 * non-negative remainder, lookup removes the 2048 offset, baseCount gives the span's size, and
 * hasFlag tests membership. The static guard fields are shared by every method; their branches
 * only rewrite those fields and never change a returned value.
 */
package com.tortazo.threatmetrix.runtime;

public final class CharRangeCodec extends FlagResolver {
   /**
    * The literals used below match these constants: 63488 is 65536 minus 2048, the number of
    * values in the span.
    */
   private static final int LOW_RANGE_START = 2048;
   private static final int RANGE_LIMIT = 65536;
   private static final int TOP_BITS_MASK = 63488;
   public static int guardState = 25;
   public static int guardAddend = 1;
   public static int guardResult = 0;
   public static int guardDivisor = 2;

   public static int getGuardReset() {
      try {
         return 10;
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Returns value mod mod in 0 to mod-1 even when value is negative; mod must be non-zero or the
    * % throws ArithmeticException.
    */
   private static int guardedRemainder(int value, int mod) {
      try {
         // With the starting values 25 and 1 the product 26 * 25 is even, so the remainder 0
         // equals guardResult and this block is skipped.
         if ((guardState + guardAddend) * guardState % guardDivisor != guardResult) {
            if ((guardState + guardAddend) * guardState % guardDivisor != guardResult) {
               guardState = getGuardReset();
               guardResult = 41;
            }

            guardState = 54;
            guardResult = 69;
         }

         // non-negative remainder
         int r = value % mod;
         // Example: value -1 with mod 63488 gives r = -1, which is lifted to 63487.
         return r < 0 ? r + mod : r;
      } catch (Exception e) {
         throw e;
      }
   }

   public static int getGuardModulus() {
      try {
         return 2;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public int scale(int input) {
      try {
         // Any int lands in 2048..65535: 0 gives 2048, -1 gives 65487 + 2048 = 65535, and 63488
         // wraps back to 2048.
         return guardedRemainder(input, 63488) + 2048;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public int baseCount() {
      try {
         if (guardState * (guardState + guardAddend) % guardDivisor != 0) {
            guardState = getGuardReset();
            guardResult = 72;
         }

         if (guardState * (guardState + guardAddend) % getGuardModulus() != 0) {
            guardState = getGuardReset();
            guardResult = getGuardReset();
         }

         return 63488;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public int lookup(int code) {
      try {
         if ((guardState + guardAddend) * guardState % getGuardModulus() != guardResult) {
            guardState = getGuardReset();
            guardResult = 98;
         }

         if ((guardState + guardAddend) * guardState % guardDivisor != guardResult) {
            guardState = getGuardReset();
            guardResult = 56;
         }

         // Undoes scale only for scale inputs that were already in 0..63487; for example, 2048
         // gives 0.
         return code - 2048;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public boolean hasFlag(int id) {
      try {
         if (guardState * (guardState + guardAddend) % guardDivisor != 0) {
            guardState = 77;
            guardResult = 4;
         }

         // The lower bound is inclusive and the upper bound exclusive, so 2048 and 65535 give true
         // while 2047 and 65536 give false.
         if (id < 2048) {
            return false;
         } else {
            boolean inRange = false;
            try {
               if (id < 65536) {
                  inRange = true;
                  if (guardState * (guardState + guardAddend) % guardDivisor != guardResult) {
                     guardState = 31;
                     guardResult = getGuardReset();
                  }
               }
            } catch (Exception e) {
               throw e;
            }

            return inRange;
         }
      } catch (Exception e) {
         throw e;
      }
   }
}
