/*
 * Generates 64-bit pseudo-random values from sixteen static state words with an xorshift step and
 * a multiply, and keeps a lazily warmed cached value. The static block seeds all sixteen words
 * with fixed constants, so the sequence repeats identically on every run. nextLong reads and
 * writes the words through getState and setState, which map an index 0..15 onto the named fields.
 * warmUpAndGet runs ten steps once under lock, then keeps returning the low 32 bits of the last
 * one. The check fields feed guard branches that change only those fields.
 */
package com.tortazo.threatmetrix.runtime;

public class RotatingLongPool {
   public static Object lock = new Object();
   public static long cachedValue = 16L;
   public static long state15 = 15L;
   public static long state13;
   public static long state14;
   /**
    * volatile: writing true after the warm-up loop publishes cachedValue to threads that read
    * initialized without taking the lock.
    */
   public static volatile boolean initialized = false;
   public static long state9 = 9L;
   public static long state5 = 5L;
   public static long state7 = 7L;
   public static long state11 = 11L;
   public static long state3 = 3L;
   public static long state8 = 8L;
   public static long state12 = 12L;
   public static long state4 = 4L;
   public static long state6 = 6L;
   public static long state10 = 10L;
   public static long state1 = 1L;
   public static long state2 = 2L;
   public static long state0;
   /**
    * Position of the word last written by nextLong; it starts at 0 and cycles through 0..15.
    */
   public static int stateIndex;
   public static int checkRemainder;
   public static int checkAddend = 1;
   public static int checkModulus = 2;
   public static int checkSeed = 7;

   static {
      // (1 + 7) * 7 = 56 is even, so with checkRemainder 0 this block is skipped.
      if ((checkAddend + checkSeed) * checkSeed % getSmallModulus() != checkRemainder) {
         checkSeed = 11;
         checkRemainder = getCheckPrime();
      }

      state13 = 13L;
      state14 = 14L;
      state15 = 15L;
      // These seeds replace the 1..15 field initializers and the 13..15 values set just above;
      // changing any one of them changes every value produced.
      state0 = 2333392770092622663L;
      state1 = -8029405548335962915L;
      state2 = -4561928685560299726L;
      state3 = 5280048510101002214L;
      state4 = -6803068352833558326L;
      state5 = -7498723703858696258L;
      state6 = -1219489020359361405L;
      state7 = 1674904362317809347L;
      state8 = 7539644903821931475L;
      state9 = 1118366691812627194L;
      state10 = -7601831626525726646L;
      state11 = -8401805240859856572L;
      state12 = -1057451660823497756L;
      state13 = 3262639316569255886L;
      state14 = -664073972669807966L;
      state15 = -4810006558379193394L;
   }

   public static int warmUpAndGet() {
      try {
         if (!initialized) {
            synchronized (lock) {
               // The second check inside the lock stops a thread that waited for the lock from
               // repeating the warm-up.
               if (!initialized) {
                  long i = 0L;

                  for (; i < 10L; ++i) {
                     cachedValue = nextLong();
                  }

                  initialized = true;
               }
            }
         }

         // Only the low 32 bits are returned, and after warm-up every call returns the same value.
         return (int) cachedValue;
      } catch (Throwable t) {
         throw t;
      }
   }

   public static int getCheckPrime() {
      return 61;
   }

   /**
    * Indexes outside 0..15 are ignored without error.
    */
   public static void setState(int index, long value) {
      try {
         switch(index) {
            case 0:
               state0 = value;
               break;
            case 1:
               state1 = value;
               break;
            case 2:
               state2 = value;
               break;
            case 3:
               state3 = value;
               break;
            case 4:
               state4 = value;
               break;
            case 5:
               state5 = value;
               break;
            case 6:
               state6 = value;
               break;
            case 7:
               state7 = value;
               break;
            case 8:
               state8 = value;
               break;
            case 9:
               state9 = value;
               break;
            case 10:
               state10 = value;
               break;
            case 11:
               state11 = value;
               break;
            case 12:
               state12 = value;
               break;
            case 13:
               state13 = value;
               break;
            case 14:
               state14 = value;
               break;
            case 15:
               state15 = value;
               if ((checkAddend + checkSeed) * checkSeed % checkModulus != checkRemainder) {
                  checkSeed = getCheckPrime();
                  checkRemainder = getCheckPrime();
               }
            // Case 15 falls into the empty default, so it ends the same way a break would.
            default:
         }
      } catch (Exception e) {
         throw e;
      }
   }

   public static long getState(int index) {
      try {
         switch(index) {
            case 0:
               return state0;
            case 1:
               return state1;
            case 2:
               return state2;
            case 3:
               return state3;
            case 4:
               return state4;
            case 5:
               return state5;
            case 6:
               return state6;
            case 7:
               return state7;
            case 8:
               return state8;
            case 9:
               return state9;
            case 10:
               return state10;
            case 11:
               return state11;
            case 12:
               return state12;
            case 13:
               return state13;
            case 14:
               long val = state14;
               if ((checkAddend + getCheckPrime()) * getCheckPrime() % checkModulus != checkRemainder) {
                  checkRemainder = getCheckPrime();
               }

               return val;
            case 15:
               return state15;
            default:
               // Indexes outside 0..15 read as 0.
               return 0L;
         }
      } catch (Exception e) {
         throw e;
      }
   }

   public static int getSmallModulus() {
      return 2;
   }

   /**
    * Takes no lock itself; warmUpAndGet calls it only while holding lock.
    */
   public static long nextLong() {
      try {
         if ((checkAddend + checkSeed) * checkSeed % checkModulus != checkRemainder) {
            checkSeed = getCheckPrime();
            checkRemainder = 11;
         }

         // xorshift1024*-style step over the 16-word state
         long t = getState(stateIndex);
         // Because + binds tighter than &, the index is (stateIndex + 1) & 15, which wraps 15 to
         // 0; stateIndex is updated before the read.
         long v0 = getState(stateIndex = stateIndex + 1 & 15);
         v0 ^= v0 << 31;
         // Shifts bind tighter than ^, so the new word is v0 ^ t ^ (v0 >> 11) ^ (t >> 30), using
         // signed shifts that copy the sign bit.
         setState(stateIndex, v0 ^ t ^ v0 >> 11 ^ t >> 30);
         // The multiply applies only to the returned copy, so the stored word stays unscaled;
         // overflow wraps modulo 2^64.
         return getState(stateIndex) * 1181783497276652981L;
      } catch (Exception e) {
         throw e;
      }
   }
}
