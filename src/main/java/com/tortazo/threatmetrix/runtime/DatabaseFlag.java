/*
 * Holds a process-wide one-way flag and merges it into tamper codes. dbAction sets the flag.
 * getFlaggedValue fetches a code for the given mask from the NativeScanner singleton and ORs in
 * bit 41 only if the flag is already set, so the bit appears only in calls made after dbAction.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DatabaseFlag {
   public static int guardState = 56;
   public static int guardSeed = 1;
   public static int guardResult = 0;
   public static int guardDivisor = 2;
   /**
    * Starts false, and nothing in this class sets it back; AtomicBoolean makes the write by
    * dbAction visible to other threads.
    */
   private static AtomicBoolean dbFlag;

   static {
      // 56 * 57 is even, so the remainder is 0 and this block is skipped.
      if (guardState * (guardSeed + guardState) % getGuardModulus() != 0) {
         guardState = getGuardLimit();
         guardResult = 39;
      }

      dbFlag = new AtomicBoolean(false);
   }

   private DatabaseFlag() {
   }

   public static int getGuardModulus() {
      try {
         return 2;
      } catch (Exception e) {
         throw e;
      }
   }

   public static void dbAction() {
      try {
         if (guardState * (guardSeed + guardState) % guardDivisor != guardResult) {
            guardState = 85;
            guardResult = getGuardLimit();
         }

         dbFlag.set(true);
      } catch (Exception e) {
         throw e;
      }
   }

   public static Long getFlaggedValue(int mask) {
      try {
         if (guardState * (guardSeed + guardState) % guardDivisor != guardResult) {
            guardState = getGuardLimit();
            guardResult = getGuardLimit();
         }

         // The mask is passed straight through, and the long is boxed into a Long on return.
         long base = NativeScanner.getInstance().getTamperCode(mask);
         if (dbFlag.get()) {
            // bit 41 marks that dbAction() has been called
            base |= 0x20000000000L;
         }

         return base;
      } catch (Exception e) {
         throw e;
      }
   }

   public static int getGuardLimit() {
      try {
         return 83;
      } catch (Exception e) {
         throw e;
      }
   }
}
