/*
 * Holds bit-position constants: each BIT_n equals 2 to the n, and MASK_12_13 is BIT_12 | BIT_13,
 * 4096 + 8192 = 12288.
 */
package com.tortazo.threatmetrix.runtime;

public final class FlagConstants {
   public static final int BIT_0 = 1;
   public static final int BIT_1 = 2;
   public static final int BIT_4 = 16;
   public static final int BIT_5 = 32;
   public static final int BIT_6 = 64;
   public static final long MASK_12_13 = 12288L;
   public static final long BIT_12 = 4096L;
   public static final long BIT_13 = 8192L;
   public static final long BIT_19 = 524288L;

   private FlagConstants() {
   }
}
