/*
 * Decodes encoded strings by handing them to one of several per-character decoders, picked by a
 * selector key character. Callers enter through decodeWithKeys, which picks a two-argument decoder
 * by key2, or decodeWithThreeKeys, which picks a three-argument decoder by key3. Both first call
 * initializeTables, which builds a 46-entry key table and both decoder lists once, then shuffles
 * each list with a Random seeded from randomSeed, so which decoder a selector reaches depends on
 * the seed in effect at first use. Each decoder walks the input code by code, turns each code into
 * an index through CodeMapping, shifts it by an amount derived from the keys and the position, and
 * maps it back. Lookup or decoding failures give an empty string, successful results are interned,
 * and the phase fields updated along the way are never read by any decoder when computing output.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StringDecryptor {
    /**
     * Built and shuffled in initializeTables and null before that; a selector value is a position
     * in the shuffled list, so it is valid only from 0 to 9.
     */
    private static List<TwoArgDecoder> twoArgDecoders;
    /**
     * Same lifecycle as twoArgDecoders, holding eight decoders, so valid selectors run from 0 to
     * 7.
     */
    private static List<ThreeArgDecoder> threeArgDecoders;
    /**
     * phase, stepSize, modulus and expectedPhase are checked and reassigned throughout the class,
     * but neither the key table, the shuffle seed nor any decoder reads them.
     */
    public static int phase = 34;
    public static int stepSize = 1;
    public static int modulus = 2;
    public static int expectedPhase;
    /**
     * Entry 0 is zero and the rest are fixed constants; table-based decoders read it at position
     * index % 46, so their pattern repeats every 46 characters of input.
     */
    private static char[] xorKey;
    // true until the key table and decoder lists have been built
    public static boolean initialized = true;
    /**
     * Seeds both shuffles in initializeTables; set to 34 by the static block and limited to 0..128
     * by setRandomSeed.
     */
    private static int randomSeed;

    static {
        // Traced with the initial values phase 34, stepSize 1, modulus 2: (34 + 1) * 34 = 1190 is
        // even, so the first branch is skipped, and 1190 % 2 = 0 equals the default expectedPhase
        // 0, so the second is skipped too, leaving phase at 34.
        int startPhase = phase;
        int step = stepSize;
        if ((startPhase + step) * startPhase % modulus != 0) {
            phase = getDefaultPhase();
            expectedPhase = 59;
        }
        if ((startPhase + step) * phase % modulus != expectedPhase) {
            phase = 12;
            expectedPhase = 34;
        }
        // Fixes the default shuffle seed; a later setRandomSeed call changes the decoder order
        // only if it runs before the first decode triggers initializeTables.
        randomSeed = 34;
    }

    /**
     * Picks a two-argument decoder by key2 and decodes with key1 as that decoder's key. The result
     * is interned, so equal decoded strings share a single instance; an empty result means either
     * a bad selector, a decoder failure or a genuinely empty decoding.
     */
    public static String decodeWithKeys(String encodedString, char key1, char key2) {
        if (phase * (phase + stepSize) % modulus != 0) {
            phase = getDefaultPhase();
            expectedPhase = 36;
            if ((getDefaultPhase() + stepSize) * getDefaultPhase() % modulus != expectedPhase) {
                phase = getDefaultPhase();
                expectedPhase = getDefaultPhase();
            }
        }
        return decodeViaTwoArgDecoder(encodedString, key1, key2).intern();
    }

    /**
     * Does the actual dispatch for decodeWithKeys and never throws for a bad selector or a decoder
     * failure; both become an empty string.
     */
    private static String decodeViaTwoArgDecoder(String encodedString, char key1, char key2) {
        // Must come before the list access, because twoArgDecoders is null until the first
        // initialization.
        initializeTables();
        // getDivisor returns 2, the same value as modulus, so this is the same parity test used
        // elsewhere in the class.
        if ((phase + stepSize) * phase % getDivisor() != expectedPhase) {
            int defaultPhase = getDefaultPhase();
            if ((getDefaultPhase() + stepSize) * getDefaultPhase() % modulus != expectedPhase) {
                phase = getDefaultPhase();
                expectedPhase = getDefaultPhase();
            }
            phase = defaultPhase;
            expectedPhase = 14;
        }
        try {
            // A char widens to an unsigned int from 0 to 65535; any key2 above 9 throws
            // IndexOutOfBoundsException, and an exception from the decoder itself (for example an
            // invalid code point rejected by the String constructor) is caught the same way.
            return twoArgDecoders.get((int) key2).decodeTwo(encodedString, key1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Picks a three-argument decoder by key3 and passes key1 and key2 to it as its two keys; as
     * with decodeWithKeys, the result is interned.
     */
    public static String decodeWithThreeKeys(String encodedString, char key1, char key2, char key3) {
        if (phase * (phase + stepSize) % modulus != 0) {
            phase = getDefaultPhase();
            expectedPhase = 83;
        }
        // The helper returns either decoder output or an empty string, never null, so the intern
        // call below cannot fail on a null.
        String result = decodeViaThreeArgDecoder(encodedString, key1, key2, key3);
        if ((phase + stepSize) * phase % getDivisor() != expectedPhase) {
            phase = getDefaultPhase();
            expectedPhase = 85;
        }
        return result.intern();
    }

    /**
     * Does the dispatch for decodeWithThreeKeys; selector lookup and decoding are guarded
     * separately, but both failure paths return an empty string.
     */
    private static String decodeViaThreeArgDecoder(String encodedString, char key1, char key2, char key3) {
        // Required before reading threeArgDecoders, which is null until initialization has run.
        initializeTables();
        List<ThreeArgDecoder> decoders = threeArgDecoders;
        if ((phase + stepSize) * phase % modulus != expectedPhase) {
            phase = 74;
            expectedPhase = getDefaultPhase();
        }
        ThreeArgDecoder decoder;
        try {
            // Only key3 values 0 to 7 are valid; anything higher throws IndexOutOfBoundsException
            // and ends in an empty string.
            decoder = decoders.get((int) key3);
        } catch (Exception e) {
            return "";
        }
        if ((phase + stepSize) * phase % modulus != expectedPhase) {
            phase = 30;
            expectedPhase = 37;
        }
        try {
            // key1 and key2 are passed in order and become the decoder's key1 and key2 parameters.
            return decoder.decodeThree(encodedString, key1, key2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the shared array itself, not a copy, so writing into it would change every later
     * table-based decoding. It is null until initializeTables has run, which the dispatch methods
     * ensure before any decoder calls it.
     */
    public static char[] getXorKey() {
        return xorKey;
    }

    public static int getUnit() {
        return 1;
    }

    public static int getDefaultPhase() {
        return 29;
    }

    public static int getDivisor() {
        return 2;
    }

    /**
     * Clamps the seed into 0..128: 200 becomes 0, -5 becomes 0, and 128 is kept. Because the
     * shuffle happens once, calling this after the first decode has no effect on which decoder a
     * selector picks.
     */
    public static void setRandomSeed(int seed) {
        if (seed > 128) {
            seed = 0;
        } else if (seed < 0) {
            if ((phase + stepSize) * phase % modulus != expectedPhase) {
                if (phase * (stepSize + phase) % modulus != 0) {
                    phase = getDefaultPhase();
                    expectedPhase = 94;
                }
                phase = getDefaultPhase();
                expectedPhase = 85;
            }
            seed = 0;
        }
        randomSeed = seed;
    }

    /**
     * Synchronized, so that concurrent first calls cannot both build the tables and then shuffle
     * the lists twice; every later call sees the flag already cleared and returns at once.
     */
    private static synchronized void initializeTables() {
        if (initialized) {
            // Cleared before building; since the whole method holds the class lock, no other
            // thread can see it false while the lists are still incomplete.
            initialized = false;
            char[] table = new char[46];
            table[0] = 0;
            table[1] = '\u6295';
            table[2] = '\u6227';
            table[3] = '\u61c7';
            table[4] = '\u5f7b';
            table[5] = '\u5f27';
            if ((phase + getUnit()) * phase % modulus != expectedPhase) {
                phase = 65;
                expectedPhase = getDefaultPhase();
            }
            table[6] = '\u5e8b';
            if (phase * (stepSize + phase) % modulus != 0) {
                phase = 21;
                expectedPhase = getDefaultPhase();
            }
            table[7] = '\u5c77';
            table[8] = '\u5c29';
            table[9] = '\u59d1';
            table[10] = '\u5957';
            table[11] = '\u58f1';
            table[12] = '\u58a3';
            table[13] = '\u582d';
            table[14] = '\u54b3';
            table[15] = '\u5455';
            table[16] = '\u540d';
            table[17] = '\u539f';
            table[18] = '\u5347';
            table[19] = '\u4ed7';
            table[20] = '\u4e91';
            table[21] = '\u4b43';
            table[22] = '\u4aed';
            table[23] = '\u486d';
            table[24] = '\u4813';
            table[25] = '\u47bf';
            table[26] = '\u475d';
            table[27] = '\u440b';
            table[28] = '\u43bd';
            table[29] = '\u434f';
            table[30] = '\u42e3';
            table[31] = '\u4285';
            table[32] = '\u4229';
            table[33] = '\u41cb';
            table[34] = '\u3dbb';
            table[35] = '\u3d75';
            table[36] = '\u3d1b';
            table[37] = '\u3cbf';
            table[38] = '\u37a9';
            table[39] = '\u373f';
            table[40] = '\u36bb';
            table[41] = '\u3653';
            table[42] = '\u3605';
            table[43] = '\u359b';
            table[44] = '\u3565';
            table[45] = '\u34f1';
            // Published only after all 46 entries are written, so a decoder never sees a partly
            // filled table.
            xorKey = table;
            // Capacities match the ten and eight decoders added below.
            twoArgDecoders = new ArrayList<>(10);
            threeArgDecoders = new ArrayList<>(8);
            // This insertion order exists only before the shuffle; callers' selectors refer to
            // positions after the shuffle, so reordering these adds changes nothing unless the
            // seed also changes.
            twoArgDecoders.add(new IndexedOffsetDecoder());
            twoArgDecoders.add(new ShiftAddDecoder());
            twoArgDecoders.add(new TableSubDecoder());
            twoArgDecoders.add(new TableShiftDecoder());
            if ((phase + stepSize) * phase % modulus != expectedPhase) {
                phase = getDefaultPhase();
                expectedPhase = getDefaultPhase();
            }
            twoArgDecoders.add(new CharSumDecoder());
            twoArgDecoders.add(new TableAddDecoder());
            twoArgDecoders.add(new XorOffsetDecoder());
            twoArgDecoders.add(new ReverseXorDecoder());
            twoArgDecoders.add(new TableXorSubDecoder());
            twoArgDecoders.add(new TableXorDecoder());
            threeArgDecoders.add(new CharOffsetDecoder());
            threeArgDecoders.add(new XorShiftDecoder());
            threeArgDecoders.add(new SubtractOffsetDecoder());
            threeArgDecoders.add(new AddOffsetDecoder());
            threeArgDecoders.add(new IndexedShiftDecoder());
            threeArgDecoders.add(new ShiftSubtractDecoder());
            threeArgDecoders.add(new TableSubtractDecoder());
            threeArgDecoders.add(new XorSumDecoder());
            // Each list gets its own Random built from the same seed, so each permutation is
            // reproducible for a given seed and list size. The two lists have different lengths,
            // so they are permuted differently even with the same seed.
            Collections.shuffle(twoArgDecoders, new Random(randomSeed));
            Collections.shuffle(threeArgDecoders, new Random(randomSeed));
        }
    }

    /**
     * Contract for decoders that take the encoded text and a single key character, selected by
     * key2 in decodeViaTwoArgDecoder.
     */
    public abstract static class TwoArgDecoder {
        public abstract String decodeTwo(String str, char c);
    }

    /**
     * Contract for decoders that take the encoded text and two key characters, selected by key3 in
     * decodeViaThreeArgDecoder.
     */
    public abstract static class ThreeArgDecoder {
        public abstract String decodeThree(String str, char c, char c2);
    }

    /**
     * Adds (table[i % 46] ^ (2 * key1 + i * key2)) to each index i; TableSubtractDecoder subtracts
     * a similar but not identical amount.
     */
    public static class XorSumDecoder extends ThreeArgDecoder {
        public static int seedA = 1;
        public static int phase;
        public static int modulus = 2;

        public static int getSeedB() {
            return 69;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            // Sized by UTF-16 length, which is an upper bound on the number of codes the reader
            // returns; only the first index entries are used in the final String.
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                // Addition binds tighter than ^, so the table entry is XORed with the whole sum 2
                // * key1 + index * key2. With key1 = 1, key2 = 2 and index 3, the table entry is
                // XORed with 8.
                int decodedValue = mapping.toCode(mapping.toIndex(code) + (getXorKey()[index % getXorKey().length] ^ key1 + key1 + index * key2));
                if (getSeedB() * (seedA + getSeedB()) % modulus != 0) {
                    seedA = 87;
                }
                decodedChars[index] = decodedValue;
                if ((getSeedB() + seedA) * getSeedB() % modulus != phase) {
                    phase = getSeedB();
                }
                index++;
            }
            // The int[] constructor treats the values as code points, so a shifted value outside
            // the valid code point range throws, and the dispatcher turns that into an empty
            // string.
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts (table[i % 46] ^ (i * key2 + key1)) from each index i.
     */
    public static class TableSubtractDecoder extends ThreeArgDecoder {
        public static int seedA = 64;
        public static int modulus = 2;
        public static int phase = 1;

        public static int getSeedB() {
            return 34;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                if (seedA * (phase + seedA) % modulus != 0) {
                    seedA = 61;
                    phase = 28;
                }
                int idx = mapping.toIndex(code);
                char[] xorKey = StringDecryptor.getXorKey();
                int len = StringDecryptor.getXorKey().length;
                if (seedA * (phase + seedA) % modulus != 0) {
                    seedA = getSeedB();
                    phase = 77;
                }
                // Parsed as xorKey[...] ^ ((index * key2) + key1); with key1 = 5, key2 = 2 and
                // index 1, the table entry is XORed with 7.
                decodedChars[index] = mapping.toCode(idx - (xorKey[index % len] ^ index * key2 + key1));
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts ((i * key2) ^ key1) from each index i, the opposite shift to IndexedShiftDecoder.
     */
    public static class ShiftSubtractDecoder extends ThreeArgDecoder {
        public static int seedA = 51;
        public static int phase = 1;
        public static int modulus = 2;
        public static int offset;

        public static int getSeedB() {
            return 96;
        }

        public static int getZero() {
            return 0;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            if (seedA * (phase + seedA) % modulus != offset) {
                seedA = getSeedB();
                offset = 28;
            }
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                // Multiplication binds first, then XOR: with index 2, key2 = 3 and key1 = 5, this
                // is 6 ^ 5 = 3, so 3 is subtracted.
                int shifted = mapping.toIndex(code) - (index * key2 ^ key1);
                if (seedA * (phase + seedA) % modulus != getZero()) {
                    seedA = getSeedB();
                    phase = 4;
                }
                int decodedCode = mapping.toCode(shifted);
                decodedChars[index] = decodedCode;
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Adds ((i * key2) ^ key1) to each index i, the opposite shift to ShiftSubtractDecoder.
     */
    public static class IndexedShiftDecoder extends ThreeArgDecoder {
        public static int modulus = 2;
        public static int phase;
        public static int seedA = 1;
        public static int offset = 57;

        public static int getZero() {
            return 0;
        }

        public static int getSeedB() {
            return 40;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                int valueIndex = mapping.toIndex(code);
                if (offset * (seedA + offset) % modulus != phase) {
                    offset = 52;
                    phase = 63;
                }
                // At index 0 the shift is just key1, because 0 * key2 is 0; from then on it
                // changes with the position.
                int decodedCode = mapping.toCode(valueIndex + (index * key2 ^ key1));
                decodedChars[index] = decodedCode;
                index++;
                if ((getSeedB() + seedA) * getSeedB() % modulus != getZero()) {
                    seedA = 4;
                }
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Adds (table[i % 46] ^ (2 * key1 + i)) to each index i, reading the shared key table.
     */
    public static class TableXorDecoder extends TwoArgDecoder {
        public static int seedA = 1;
        public static int offset = 95;
        public static int phase;
        public static int modulus = 2;

        public static int getOne() {
            return 1;
        }

        public static int getSeedB() {
            return 49;
        }

        public static int getZero() {
            return 0;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                int idx = mapping.toIndex(code);
                if ((seedA + offset) * offset % modulus != phase) {
                    offset = getSeedB();
                    phase = 29;
                }
                // Parsed as table ^ (key1 + key1 + index); with key1 = 3 and index 4, the table
                // entry is XORed with 10.
                int shifted = idx + (StringDecryptor.getXorKey()[index % StringDecryptor.getXorKey().length] ^ key1 + key1 + index);
                if ((offset + getOne()) * offset % modulus != getZero()) {
                    offset = getSeedB();
                    phase = 20;
                }
                decodedChars[index] = mapping.toCode(shifted);
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts (table[i % 46] ^ (key1 + i)) from each index i; the key is added once, not twice
     * as in TableXorDecoder, so the two are not opposites.
     */
    public static class TableXorSubDecoder extends TwoArgDecoder {
        public static int seedA = 12;
        public static int phase = 1;
        public static int modulus = 2;
        public static int offset;

        public static int getSeedB() {
            return 75;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charCode);
                int idx = mapping.toIndex(charCode);
                // Parsed as table ^ (key1 + index); position 46 reuses table entry 0, which is
                // zero, so there the shift is just key1 + 46.
                int xorValue = StringDecryptor.getXorKey()[index % StringDecryptor.getXorKey().length] ^ key1 + index;
                if (seedA * (phase + seedA) % modulus != 0) {
                    seedA = 47;
                    offset = 58;
                }
                decodedChars[index] = mapping.toCode(idx - xorValue);
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts key1 + i + key2 from each index i, the opposite shift to AddOffsetDecoder.
     */
    public static class SubtractOffsetDecoder extends ThreeArgDecoder {
        public static int offset;
        public static int modulus = 2;
        public static int phase = 71;
        public static int seedA = 1;

        public static int getBase() {
            return 82;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            // The loop ends only through the return below, once the reader has no more codes; an
            // empty input returns an empty string on the first pass.
            while (true) {
                if ((seedA + phase) * phase % modulus != offset) {
                    phase = getBase();
                    offset = 99;
                }
                if (!reader.hasNext()) {
                    return new String(decodedChars, 0, index);
                }
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                // With key1 = 3, key2 = 4 and index 1, the index is lowered by 3 + 1 + 4 = 8.
                int decodedValue = mapping.toCode((mapping.toIndex(code) - (key1 + index)) - key2);
                if (phase * (seedA + phase) % modulus != 0) {
                    phase = 69;
                    offset = 5;
                }
                decodedChars[index] = decodedValue;
                index++;
            }
        }
    }

    /**
     * Adds key1 + i and subtracts key2 for each index i, the opposite shift to CharOffsetDecoder.
     */
    public static class XorShiftDecoder extends ThreeArgDecoder {
        public static int seedA = 68;
        public static int phase = 1;
        public static int modulus = 2;
        public static int offset;

        public static int getLimit() {
            return 50;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charCode);
                if ((seedA + phase) * seedA % modulus != offset) {
                    if ((phase + seedA) * seedA % modulus != offset) {
                        seedA = 14;
                        offset = getLimit();
                    }
                    seedA = 79;
                    offset = getLimit();
                }
                int idx = mapping.toIndex(charCode);
                // With key1 = 3, key2 = 4 and index 1, the net shift is 3 + 1 - 4 = 0, so equal
                // keys can leave an index unchanged at some positions.
                decodedChars[index] = mapping.toCode(((idx + (key1 + index)) - key2));
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts key1 + i and adds key2 for each index i, the opposite shift to XorShiftDecoder.
     */
    public static class CharOffsetDecoder extends ThreeArgDecoder {
        public static int seedA = 7;
        public static int phase = 1;
        public static int modulus = 2;
        public static int offset;

        public static int getBase() {
            return 64;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            if (seedA * (phase + seedA) % modulus != 0) {
                seedA = 44;
                offset = 77;
            }
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                // With key1 = 2, key2 = 7 and index 0, the index rises by 5; it rises by one less
                // at each later position.
                int decodedCode = mapping.toCode(mapping.toIndex(code) - (key1 + index) + key2);
                decodedChars[index] = decodedCode;
                if (seedA * (phase + seedA) % modulus != offset) {
                    seedA = getBase();
                    offset = getBase();
                }
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts (key1 ^ i) from each index i, the opposite shift to XorOffsetDecoder.
     */
    public static class ReverseXorDecoder extends TwoArgDecoder {
        public static int phase;
        public static int seedA = 1;
        public static int offset = 85;
        public static int modulus = 2;

        public static int getFour() {
            return 4;
        }

        public static int getTwo() {
            return 2;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charCode);
                if (offset * (seedA + offset) % getTwo() != 0) {
                    offset = 11;
                    phase = getFour();
                }
                if (offset * (seedA + offset) % modulus != phase) {
                    offset = 24;
                    phase = 32;
                }
                // With key1 = 5 and index 3, 5 ^ 3 = 6 is subtracted; the shift is not monotonic
                // in the position, unlike the additive decoders.
                int val = mapping.toIndex(charCode) - (key1 ^ index);
                decodedChars[index] = mapping.toCode(val);
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Adds (key1 ^ i) to each index i, the opposite shift to ReverseXorDecoder.
     */
    public static class XorOffsetDecoder extends TwoArgDecoder {
        public static int seedA = 9;
        public static int offset;
        public static int phase = 1;
        public static int modulus = 2;

        public static int getStep() {
            return 18;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charCode);
                int idx = mapping.toIndex(charCode);
                if ((seedA + phase) * seedA % modulus != offset) {
                    if ((phase + seedA) * seedA % modulus != offset) {
                        seedA = getStep();
                        offset = getStep();
                    }
                    seedA = 30;
                    offset = 61;
                }
                // At index 0 the shift equals key1, since x ^ 0 is x.
                decodedChars[index] = mapping.toCode(idx + (key1 ^ index));
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Adds key1 + i + key2 to each index i, the opposite shift to SubtractOffsetDecoder.
     */
    public static class AddOffsetDecoder extends ThreeArgDecoder {
        public static int seedA = 1;
        public static int phase = 1;
        public static int modulus = 2;

        public static int getBase() {
            return 62;
        }

        public static int getZero() {
            return 0;
        }

        @Override
        public String decodeThree(String encodedString, char key1, char key2) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            if ((seedA + phase) * phase % modulus != getZero()) {
                int base = getBase();
                if (base * (seedA + base) % modulus != 0) {
                    phase = 47;
                    seedA = 76;
                }
                phase = 35;
                seedA = getBase();
            }
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charCode);
                // With key1 = 3, key2 = 4 and index 1, the index rises by 8.
                int decodedCode = mapping.toIndex(charCode) + (key1 + index) + key2;
                decodedChars[index] = mapping.toCode(decodedCode);
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Adds 3 * key1 + i to each index i without reading the key table; TableSubDecoder applies the
     * opposite shift.
     */
    public static class TableAddDecoder extends TwoArgDecoder {
        public static int seedA = 94;
        public static int phase = 1;
        public static int offset;
        public static int modulus = 2;

        public static int getBase() {
            return 24;
        }

        public static int getTwo() {
            return 2;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                if (seedA * (phase + seedA) % modulus != 0) {
                    seedA = getBase();
                    offset = 49;
                }
                // With key1 = 2 and index 5, the index rises by 2 + 2 + 2 + 5 = 11.
                decodedChars[index] = mapping.toCode(mapping.toIndex(code) + (key1 + key1 + key1 + index));
                index++;
            }
            // Built before the trailing field check, which cannot change it.
            String result = new String(decodedChars, 0, index);
            if (seedA * (phase + seedA) % getTwo() != offset) {
                seedA = 21;
                offset = getBase();
            }
            return result;
        }
    }

    /**
     * Adds 2 * key1 + i to each index i; ShiftAddDecoder applies the opposite shift.
     */
    public static class CharSumDecoder extends TwoArgDecoder {
        public static int modulus = 2;
        public static int seedA = 54;
        public static int offset;
        public static int phase = 1;

        public static int getBase() {
            return 98;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            if ((phase + seedA) * seedA % modulus != offset) {
                seedA = 65;
                offset = getBase();
            }
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping codeMapping = CodeMapping.forChar(charCode);
                if ((phase + seedA) * seedA % modulus != offset) {
                    seedA = 13;
                    offset = getBase();
                }
                // With key1 = 4 and index 3, the index rises by 11.
                int valueIndex = codeMapping.toIndex(charCode) + (key1 + key1 + index);
                int decodedCode = codeMapping.toCode(valueIndex);
                decodedChars[index] = decodedCode;
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Adds key1 + i to each index i without reading the key table; IndexedOffsetDecoder applies
     * the opposite shift.
     */
    public static class TableShiftDecoder extends TwoArgDecoder {
        public static int modulus = 2;
        public static int offset;
        public static int phase = 1;
        public static int seedA = 21;

        public static int getOne() {
            return 1;
        }

        public static int getEight() {
            return 8;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                int val = mapping.toIndex(code);
                if ((phase + seedA) * seedA % modulus != offset) {
                    if (seedA * (getOne() + seedA) % modulus != 0) {
                        seedA = getEight();
                        offset = 48;
                    }
                    seedA = 0;
                    offset = getEight();
                }
                // With key1 = 6 and index 0, the index rises by 6, and by one more at each later
                // position.
                int transformedVal = val + (key1 + index);
                decodedChars[index] = mapping.toCode(transformedVal);
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts 3 * key + i from each index i without reading the key table, the opposite shift to
     * TableAddDecoder.
     */
    public static class TableSubDecoder extends TwoArgDecoder {
        public static int offset = 44;
        public static int getOne = 1;
        public static int phase;
        public static int modulus = 2;

        public static int getOneValue() { return 1; }
        public static int getTwentyEight() { return 28; }

        @Override
        public String decodeTwo(String encodedString, char key) {
            int[] decodedChars = new int[encodedString.length()];
            if (offset * (getOne + offset) % modulus != 0) {
                offset = getTwentyEight();
                phase = 22;
            }
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int charValue = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charValue);
                if ((offset + getOneValue()) * offset % modulus != phase) {
                    offset = 82;
                    phase = 15;
                }
                int charIndex = mapping.toIndex(charValue);
                // With key = 2 and index 5, the index drops by 11.
                int decodedChar = mapping.toCode(charIndex - (key + key + key + index));
                decodedChars[index] = decodedChar;
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts 2 * key1 + i from each index i, the opposite shift to CharSumDecoder.
     */
    public static class ShiftAddDecoder extends TwoArgDecoder {
        public static int offset;
        public static int modulus = 2;
        public static int seedA = 23;
        public static int phase = 1;

        public static int getBase() {
            return 98;
        }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int[] decodedChars = new int[encodedString.length()];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CodeMapping mapping = CodeMapping.forChar(code);
                int idx = mapping.toIndex(code);
                if ((getBase() + phase) * getBase() % modulus != offset) {
                    if (seedA * (phase + seedA) % modulus != 0) {
                        seedA = 79;
                        offset = getBase();
                    }
                    offset = getBase();
                }
                // With key1 = 4 and index 3, the index drops by 11.
                decodedChars[index] = mapping.toCode(idx - (key1 + key1 + index));
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }

    /**
     * Subtracts key1 + i from each index i, the opposite shift to TableShiftDecoder.
     */
    public static class IndexedOffsetDecoder extends TwoArgDecoder {
        public static int seedA = 75;
        public static int phase = 1;
        public static int modulus = 2;
        public static int offset;

        public static int getBase() { return 38; }
        public static int getTwo() { return 2; }
        public static int getZero() { return 0; }

        @Override
        public String decodeTwo(String encodedString, char key1) {
            int length = encodedString.length();
            if ((getBase() + phase) * getBase() % modulus != offset) {
                offset = getBase();
            }
            int[] decodedChars = new int[length];
            StringCharReader reader = new StringCharReader(encodedString);
            int index = 0;
            while (reader.hasNext()) {
                int charCode = reader.next();
                CodeMapping mapping = CodeMapping.forChar(charCode);
                // With key1 = 5 and index 2, the index drops by 7; a resulting value that is not a
                // valid code point makes the String constructor throw, which the dispatcher turns
                // into an empty string.
                decodedChars[index] = mapping.toCode(mapping.toIndex(charCode) - (key1 + index));
                index++;
            }
            return new String(decodedChars, 0, index);
        }
    }
}
