/*
 * Holds a name, tag, timestamp, variant and sorted key array, and renders them as text. appendTo
 * writes a variant-dependent decoded prefix, a separator and the name. When raw entries are given,
 * it then writes a marker and the hex position of each raw entry found in sortedKeys, padded to a
 * width set by hexDigitCount. toString joins name, tag and timestamp with decoded separators. Each
 * decoded piece comes from StringTable with keys built from the shared random generators.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.Arrays;

public class ProbeRecord {
   private final String name;
   public final String tag;
   public final int variant;
   private final short[] sortedKeys;
   private final long timestamp;
   public static int guardState = 59;
   public static int guardResult = 0;
   public static int guardSeed = 1;
   public static int guardDivisor = 2;

   /**
    * sortedKeys is stored by reference, so later changes made by the caller show through;
    * appendHexEntries needs it sorted ascending for Arrays.binarySearch.
    */
   public ProbeRecord(String name, String tag, short[] sortedKeys, long timestamp, int variant) {
      this.name = name;
      this.variant = variant;
      this.sortedKeys = sortedKeys;
      this.tag = tag;
      this.timestamp = timestamp;
   }

   public static int getGuardModulus() {
      return 2;
   }

   public static int getGuardReset() {
      try {
         return 28;
      } catch (Exception e) {
         throw e;
      }
   }

   public String getName() {
      try {
         if ((guardState + guardSeed) * guardState % guardDivisor != guardResult) {
            guardState = getGuardReset();
            guardResult = 33;
         }

         return name;
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Decoded once during class initialization, so the generators' warm-up may run at this point.
    */
   public static final String prefixLabel = StringTable.decodePair("\'&%$#\"! ", (char)(SplitMixRandom.getWarmedValue() ^ 0x9df206a7), (char)(XorShiftRandom.nextInt() ^ 0xbb4a2b8));

   /**
    * rawEntries must be non-null, which appendTo checks before calling; a null sortedKeys writes
    * nothing.
    */
   private void appendHexEntries(StringBuilder optSb, short[] rawEntries) {
      try {
         if (sortedKeys == null) {
            return;
         }

         // The width comes from the array length, not the largest index: with 16 entries the width
         // is 2, so index 15 is written as 0f.
         int width = hexDigitCount(rawEntries.length);

         for (int i = 0; i < rawEntries.length; i++) {
            int idx = rawEntries[i];
            // The entries are already shorts, so the cast keeps the value; a hit means this
            // entry's value is one of the keys, and its position i is written, not the value.
            if (Arrays.binarySearch(sortedKeys, (short)idx) >= 0) {
               String hex = Integer.toHexString(i);
               guardState = getGuardReset();
               // left-pad the index to a fixed hex width
               optSb.append(StringTable.decodeTriple("\'89:;,-.", (char)(RotatingLongPool.warmUpAndGet() ^ 0x434634fd), (char)(SplitMixRandom.getWarmedValue() ^ 0x9df2065b), (char)(XorShiftRandom.nextInt() ^ 0xbb4a2bb)).substring(0, width - hex.length()));
               // The padding appended just before is a prefix of the decoded string, so that
               // string must hold at least width - hex.length() characters or substring throws.
               optSb.append(hex);
            }
         }
      } catch (Exception e) {
         throw e;
      }
   }

   public static int hexDigitCount(int value) {
      try {
         // Takes the bit length, then rounds up to whole hex digits: 300 has 9 bits, (9 + 3) / 4 =
         // 3 digits ("12c"); 0 gives 0 digits.
         int digits = 32 - Integer.numberOfLeadingZeros(value);
         digits = (digits + 4 - 1) / 4;
         if (guardState * (guardSeed + guardState) % guardDivisor != 0) {
            guardState = getGuardReset();
            guardResult = 49;
         }

         return digits;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public String toString() {
      String result;
      try {
         result = (new StringBuilder())
            .append(name)
            .append(StringTable.decodePair("I~L", (char)(XorShiftRandom.nextInt() ^ 0xbb4a2fd), (char)(RotatingLongPool.warmUpAndGet() ^ 0x434634f4)))
            .append(tag)
            .append(StringTable.decodePair("![ ", (char)(XorShiftRandom.nextInt() ^ 0xbb4a2a3), (char)(SeedMixer.getSeed() ^ 0xabc28278)))
            .append(timestamp)
            .toString();
      } catch (Exception e) {
         throw e;
      }

      if (guardState * (guardSeed + guardState) % guardDivisor != 0) {
         guardState = 95;
         guardResult = 24;
      }

      return result;
   }

   public void appendTo(StringBuilder optSb, short[] rawEntries) {
      String prefix;
      char key0;
      char key1;
      char key2;
      // A positive variant selects prefix "0" with one key triple; zero or a negative variant
      // selects "6" with another.
      if (variant > 0) {
         key0 = (char)(RotatingLongPool.warmUpAndGet() ^ 0x43463454);
         key1 = (char)(SplitMixRandom.getWarmedValue() ^ 0x9df2063f);
         key2 = (char)(SeedMixer.getSeed() ^ 0xabc28272);
         prefix = "0";
      } else {
         key0 = (char)(XorShiftRandom.nextInt() ^ 0xbb4a271);
         key1 = (char)(XorShiftRandom.nextInt() ^ 0xbb4a269);
         int seed = SeedMixer.getSeed();
         if (guardState * (guardSeed + guardState) % guardDivisor != guardResult) {
            guardState = 12;
            guardResult = getGuardReset();
         }

         key2 = (char)(seed ^ 0xabc28276);
         prefix = "6";
      }

      optSb.append(StringTable.decodeTriple(prefix, key0, key1, key2));
      optSb.append(
         StringTable.decodeTriple("K", (char)(RotatingLongPool.warmUpAndGet() ^ 0x4346340d), (char)(XorShiftRandom.nextInt() ^ 0xbb4a231), (char)(SplitMixRandom.getWarmedValue() ^ 0x9df20621))
      );
      // A null name is skipped rather than appended as the text "null".
      if (name != null) {
         optSb.append(name);
      }

      // Without raw entries, neither the marker nor any index is written.
      if (rawEntries != null) {
         optSb.append(
            StringTable.decodeTriple(
               "O", (char)(XorShiftRandom.nextInt() ^ 0xbb4a2d0), (char)(SeedMixer.getSeed() ^ 0xabc282a2), (char)(SeedMixer.getSeed() ^ 0xabc28270)
            )
         );
         this.appendHexEntries(optSb, rawEntries);
      }
   }

   /**
    * Fills every final field with an empty or zero value and a one-element key array, so
    * sortedKeys is not null on this path.
    */
   private ProbeRecord() {
      name = "";
      tag = "";
      this.sortedKeys = new short[1];
      timestamp = 0L;
      variant = 0;
   }
}
