/*
 * Turns encoded strings back into text at run time. decodePair and decodeTriple choose one of ten
 * two-argument or eight three-argument decoder objects by index, run it, and intern the result.
 * Both entry points go through dispatchPair or dispatchTriple, which call initialize first, so the
 * 46-entry char table and both strategy lists are built and shuffled with the current seed before
 * any lookup. Each decoder walks the input with CharIterator and maps every value through a
 * ModeSelector. It then adds or subtracts a key built from its char arguments, the position and
 * sometimes the shared table. The integer checks in these methods only reassign static int fields,
 * and none of those fields feeds a returned string.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Runtime decoding of obfuscated strings.
 *
 * Strings are recovered by combining a lookup table with per-character
 * transformations. The decoder strategies are kept in two lists that are
 * shuffled with a seed on first use; a caller picks a strategy by index.
 * The checks on the mutable static fields are opaque predicates that only
 * reassign those fields.
 */
public class StringDecoder {

    // Seed used to shuffle the decoder-strategy lists.
    private static int seed = 59;

    // Opaque-predicate state; the checks that read it only reassign these values.
    public static int modulus = 2;
    /**
     * checkValue starts at 0, the value most checks below compare against. With counter 45,
     * stepValue 1 and modulus 2, (45 + 1) * 45 = 2070 is even, so those checks take no branch at
     * first.
     */
    public static int checkValue;
    public static int stepValue = 1;
    public static int counter = 45;

    // Static lookup table used by the per-character code generators.
    private static char[] charTable;

    // True until the lookup table and the decoder lists have been built.
    public static boolean needsInit = true;

    /**
     * Filled by initialize with ten and eight instances, then shuffled. Both are null until
     * initialize has run, so every index lookup must come after it.
     */
    private static List<PairArgDecoder> pairDecoders;
    private static List<TripleArgDecoder> tripleDecoders;

    /* ---- opaque constant accessors (always return the stated value) ---- */
    public static int constantTwo() { return 2; }
    public static int constantEightyFive() { return 85; }
    public static int constantOne() { return 1; }

    /**
     * Sets the shuffle seed used to randomise decoder strategy order.
     * Values outside [0, 128] fall back to 0.
     */
    public static void setSeed(int newSeed) {
        // Example: setSeed(200) and setSeed(-1) both store 0, while 0 and 128 are kept as given.
        // The seed is read only when initialize shuffles the lists, so a call made after the first
        // decode changes nothing.
        seed = ((newSeed > 128) || (newSeed < 0)) ? 0 : newSeed;
    }

    /**
     * Lazily initialises the decoder registry and lookup table exactly once.
     */
    private static synchronized void initialize() {

        // needsInit is cleared before the work begins. Because the method is synchronized, a
        // second caller waits for the first to finish and then sees false.
        if(needsInit) {
            needsInit = false;

            // Decoders index this table with count % 46, so position 46 of a string reuses entry 0
            // and position 47 reuses entry 1.
            char[] table = new char[46];
            // With stepValue 1, modulus 2 and checkValue 0, (85 + 1) * 85 = 7310 is even, so the
            // branch is skipped. It would only rewrite counter and checkValue, which the table
            // does not depend on.
            if (((constantEightyFive() + stepValue) * constantEightyFive()) % modulus != checkValue) {
                counter = constantEightyFive();
                checkValue = constantEightyFive();
            }
            table[0] = 0x0000;   table[1] = 0x6295;   table[2] = 0x6227;   table[3] = 0x61c7;
            table[4] = 0x5f7b;   table[5] = 0x5f27;   table[6] = 0x5e8b;   table[7] = 0x5c77;
            table[8] = 0x5c29;   table[9] = 0x59d1;   table[10] = 0x5957;  table[11] = 0x58f1;
            // (1 + 45) * 45 = 2070 leaves 0 mod 2, matching checkValue 0, so nothing here runs at
            // first. If the nested branch is reached, it sets counter 2 and checkValue 0, and (1 +
            // 2) * 2 = 6 is even again.
            if (((stepValue + counter) * counter) % modulus != checkValue) {
                counter = constantEightyFive();
                checkValue = constantEightyFive();

                if ((counter * (stepValue + counter)) % modulus != 0) {
                    counter = 2;
                    checkValue = 0;
                }
            }
            table[12] = 0x58a3;  table[13] = 0x582d;  table[14] = 0x54b3;  table[15] = 0x5455;
            table[16] = 0x540d;  table[17] = 0x539f;  table[18] = 0x5347;  table[19] = 0x4ed7;
            table[20] = 0x4e91;  table[21] = 0x4b43;  table[22] = 0x4aed;  table[23] = 0x486d;
            table[24] = 0x4813;  table[25] = 0x47bf;  table[26] = 0x475d;  table[27] = 0x440b;
            table[28] = 0x43bd;  table[29] = 0x434f;  table[30] = 0x42e3;  table[31] = 0x4285;
            table[32] = 0x4229;  table[33] = 0x41cb;  table[34] = 0x3dbb;  table[35] = 0x3d75;
            table[36] = 0x3d1b;  table[37] = 0x3cbf;  table[38] = 0x37a9;  table[39] = 0x373f;
            table[40] = 0x36bb;  table[41] = 0x3653;  table[42] = 0x3605;  table[43] = 0x359b;
            table[44] = 0x3565;  table[45] = 0x34f1;
            // The table is assigned only after all 46 entries are written, because getCharTable
            // hands this exact array to the decoders.
            charTable = table;

            // The capacities match the ten and eight add calls below.
            pairDecoders = new ArrayList<>(10);
            tripleDecoders = new ArrayList<>(8);

            // Insertion order does not reach callers: the shuffle below reorders the list, so a
            // caller's index refers to the position after the shuffle.
            pairDecoders.add(new TableOffsetKeyDecoder());
            pairDecoders.add(new BitwiseDecoder());
            pairDecoders.add(new IndexXorDecoder());
            pairDecoders.add(new MixedKeyDecoder());
            pairDecoders.add(new TableMixDecoder());
            pairDecoders.add(new ShiftedXorDecoder());
            pairDecoders.add(new GuardedShiftDecoder());
            pairDecoders.add(new GuardedXorDecoder());
            pairDecoders.add(new TableIndexDecoder());
            pairDecoders.add(new KeyedXorDecoder());

            tripleDecoders.add(new TableChainDecoder());
            tripleDecoders.add(new ReverseOffsetDecoder());
            tripleDecoders.add(new ChainedOffsetDecoder());
            tripleDecoders.add(new SumDecoder());
            tripleDecoders.add(new SimpleOffsetDecoder());
            tripleDecoders.add(new IndexedOffsetDecoder());
            tripleDecoders.add(new TableOffsetDecoder());
            tripleDecoders.add(new TableXorDecoder());

            // Shuffle both strategy lists with the configured seed.
            Collections.shuffle(pairDecoders, new Random(seed));
            // Each list gets its own Random built from the same seed. A java.util.Random with a
            // fixed seed gives the same order on every run, so a stored strategy index keeps
            // selecting the same decoder only while the seed set before first use stays the same.
            Collections.shuffle(tripleDecoders, new Random(seed));
        }
    }

    /**
     * Resolves the triple-arg strategy chosen by {@code strategyIndex} and
     * applies it. Wraps the indirect lookup in an exception-tolerant path so
     * any decode failure returns an empty string instead of propagating.
     */
    private static String dispatchTriple(String enc, char a, char b, char strategyIndex) {
        // Must come before the get below, since tripleDecoders is null until initialize has run.
        initialize();
        // At the initial values (45 + 1) * 45 % 2 = 0 equals checkValue 0, so the branch is
        // skipped. It only rewrites counter and checkValue.
        if (((counter + stepValue) * counter) % modulus != checkValue) {
            counter = constantEightyFive();
            checkValue = constantEightyFive();

            if (((counter + stepValue) * counter) % modulus != checkValue) {
                counter = constantEightyFive();
                checkValue = 54;
            }
        }


        // strategyIndex is a char used as an int index, valid from 0 to 7. Any other value makes
        // get throw IndexOutOfBoundsException, which lands in the catch and yields "". Exceptions
        // thrown by the chosen decoder are turned into "" in the same way.
        try {
        return tripleDecoders.get(strategyIndex).decode(enc, a, b);
        } catch ( Exception err ) {
            return "";
        }
    }

    /**
     * Resolves the pair-arg strategy chosen by {@code strategyIndex} and
     * applies it. Wraps in the same tolerant path as
     * {@link #dispatchTriple(String, char, char, char)}.
     */
    private static String dispatchPair(String enc, char a, char strategyIndex) {
        try {
            // 45 * (1 + 45) is even, so this branch is skipped at the initial values.
            if ((counter * (stepValue + counter)) % modulus != 0)
            {
                counter = 92;

                checkValue = 60;
            }

            // Called inside the outer try, so an exception from initialize reaches the outer catch
            // and is rethrown to the caller.
            initialize();

            PairArgDecoder decoder = null;
            try {
                // Valid indexes are 0 to 9. An out-of-range char returns "" here without running
                // any decoder.
                decoder = pairDecoders.get(strategyIndex);
            } catch ( Exception err ) {
                return "";
            }

            if ((constantEightyFive() * (stepValue + constantEightyFive())) % modulus != 0)
            {
                counter = 4;

                checkValue = 60;
            }

            // A decoder failure does not return from the catch; it falls through to the final
            // return "".
            try {
                return decoder.decode(enc, a);
            } catch ( Exception err ) {
                // a failed decode yields the empty string below
            }

        } catch ( Exception err ) {
            // Only an exception from initialize can reach here, because the inner tries already
            // catch lookup and decode failures.
            throw err;
        }

        return "";
    }

    /**
     * Decodes {@code enc} using the pair-arg decoder strategy selected by
     * {@code strategyIndex} and returns the interned result. The counter
     * checks only reassign the opaque-predicate fields.
     */
    public static String decodePair(String enc, char a, char strategyIndex) {
        try {
            // intern() makes equal decoded strings share one pooled instance. Since dispatchPair
            // returns "" on failure, a failed decode gives the interned empty string rather than
            // an exception.
            String dec = dispatchPair(enc, a, strategyIndex).intern();

            // n * (n + 1) is even for every int n, even after overflow. So with stepValue 1 and
            // modulus 2 this returns dec at once, and the else branch and the later check only
            // rewrite counter and checkValue.
            if ((counter * (stepValue + counter)) % modulus == 0)
            {
                return dec;
            }
            else
            {
                counter = 59;

                checkValue = 82;
            }

            if (((constantEightyFive() + constantOne()) * constantEightyFive()) % modulus != checkValue)
            {
                counter = constantEightyFive();

                checkValue = constantEightyFive();
            }

            return dec;

        } catch ( Exception err ) {
            throw err;
        }
    }

    /**
     * Decodes {@code enc} using the triple-arg decoder strategy selected by
     * {@code strategyIndex} and returns the interned result.
     */
    public static String decodeTriple(String enc, char a, char b, char strategyIndex) {
        try {
            // At the initial values (45 + 1) * 45 % 2 = 0 equals checkValue 0, so the branch is
            // skipped. Whenever it runs, it ends with counter 85 and checkValue 52 whichever way
            // the inner check goes.
            if (((counter + stepValue) * counter) % modulus != checkValue ) {
                if (((counter + constantOne()) * counter) % modulus != checkValue ) {
                    counter = 88;

                    checkValue = constantEightyFive();
                }

                counter = constantEightyFive();
                checkValue = 52;
            }

            try {
                // dispatchTriple already turns index and decoder failures into "", so this interns
                // either the decoded text or the empty string.
                String dec = dispatchTriple(enc, a, b, strategyIndex).intern();
                return dec;
            } catch ( Exception crap ) {
                throw crap;
            }

        } catch ( Exception bad ) {
            throw bad;
        }

    }

    /**
     * Returns the static lookup table used by the per-character decoders,
     * after an opaque-predicate check that only reassigns the counter fields.
     */
    public static char[] getCharTable() {

    // Returns the shared array itself, so a caller writing into it changes the keys every
    // table-based decoder uses afterwards. The field is null until initialize has run, so a
    // decoder called directly rather than through decodePair or decodeTriple gets a
    // NullPointerException from its table access.
    try {

        // 45 * (1 + 45) is even, so nothing is reassigned at the initial values.
        if ((counter * (constantOne() + counter)) % modulus != 0)
        {
            if ((counter * (stepValue + counter)) % constantTwo() != checkValue)
            {
                counter = 84;

                checkValue = 45;
            }

            counter = constantEightyFive();

            checkValue = 72;
        }

            return charTable;
        } catch ( Exception e ) {
            throw e;
        }

    }

    /**
     * PAIR ARG STUFF
     */

    public static abstract class PairArgDecoder {
        /**
         * Receives the encoded text and one key char. dispatchPair catches anything an
         * implementation throws.
         */
        public abstract String decode(String enc, char a);
    }


    /**
     * Adds to each raw value the shared table entry for its position, XORed with 2a + count.
     */
    public static class KeyedXorDecoder extends PairArgDecoder {
        /**
         * These fields shadow the outer class's counter, modulus and checkValue. The checks in
         * decode read and write only this class's copies, and none of them feeds the computed code
         * points.
         */
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 35;
        public static int constantTen() {
            return 10;
        }
        @Override
        public String decode(String enc, char a ) {
            // One slot per char of enc. The String is built from the first count slots only, so an
            // empty enc yields "".
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);

                // checkValue 35 and counter 1 give 35 * 36 = 1260, which is even, so this is
                // skipped at first. After it runs, 10 * 11 = 110 is even as well.
                if ((checkValue * (counter + checkValue)) % modulus != (0))
                {
                    checkValue = constantTen();
                    counter = 9;
                }

                // count % length wraps the index. a + a + count is int arithmetic, so a = 0x8000
                // gives 0x10000 rather than a value wrapped to 16 bits. The result, XORed with the
                // table char, is the amount added to raw.
                int table = StringDecoder.getCharTable()[count % StringDecoder.getCharTable().length] ^ (a + a + count);

                if ((checkValue * (counter + checkValue)) % modulus != (0))
                {
                    checkValue = 45;
                    counter = 21;
                }

                // computeMask receives the adjusted int and its result is stored. count++ moves to
                // the next slot only after the store.
                codePoints[count++] = sel.computeMask(raw + table);
            }

            return new String(codePoints, 0, count);
        }
    }


    /**
     * Subtracts from raw the table entry for the position, XORed with a + count, whereas
     * KeyedXorDecoder adds an entry XORed with 2a + count.
     */
    public static class TableIndexDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int seed = 61;
        public static int constantFourteen() {
            return 14;
        }
        @Override
        public String decode(String enc, char a) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();
                // seed here is this class's own field, not StringDecoder.seed. 61 * 62 = 3782 is
                // even and equals checkValue 0, so the branch is skipped at first.
                if ((seed * (counter + seed)) % modulus != (checkValue)) {
                    checkValue = 94;

                    seed = constantFourteen();
                }
                ModeSelector sel = ModeSelector.forFlags(c);
                if ((seed * (counter + seed)) % modulus != (0))
                {
                    checkValue = constantFourteen();

                    seed = constantFourteen();
                }
                int raw = sel.getOffset(c);
                // Example: a = 10 at count 3 XORs the table entry at index 3 with 13 and subtracts
                // the result from raw.
                codePoints[count] = sel.computeMask(raw - (StringDecoder.getCharTable()[(count) % StringDecoder.getCharTable().length] ^ (a + count)));
                count++;
            }

            return new String(codePoints, 0, count);
        }
    }



    /**
     * Adds 3a + count to each raw value.
     */
    public static class ShiftedXorDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 78;
        public static int constantOne() {
            return 1;
        }
        public static int constantFiftyFour() {
            return 54;
        }
        public static int constantZero() {return 0;}
        @Override
        public String decode(String enc, char a) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);


                int raw = sel.getOffset(c);


                int key = (a + a + a);
                // (78 + 1) * 78 = 6162 is even, so the branch is skipped. If taken, it sets this
                // class's modulus to 54, not StringDecoder.modulus.
                if (((checkValue + constantOne()) * checkValue) % modulus != (constantZero())) {
                    checkValue = 36;
                    modulus = constantFiftyFour();
                }

                // Example: a = 2 at count 4 adds 6 + 4 = 10 to raw. key is rebuilt on every pass
                // but depends only on a.
                codePoints[count] = sel.computeMask(raw + (key + count));
                count++;

            }

            return new String(codePoints, 0, count);
        }
    }



    /**
     * Subtracts 2a + count from each raw value; the checks touch only fiddle and checkValue.
     */
    public static class BitwiseDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 63;
        public static int constantOne() {
            return 1;
        }
        public static int constantTwo() {
            return 2;
        }
        public static int constantTwentyFour() {
            return 24;
        }
        @Override
        public String decode(String enc, char a) {
            try {
                int[] codePoints = new int[enc.length()];
                int count = 0;

                CharIterator it = new CharIterator(enc);
                while (it.hasNext()) {
                    int c = it.nextChar();
                    ModeSelector sel = ModeSelector.forFlags(c);

                    // (63 + 1) * 63 = 4032 is even and matches checkValue 0, so fiddle keeps its
                    // value at first.
                    if (((fiddle + constantOne()) * fiddle) % modulus != (checkValue)) {
                        fiddle = 61;
                        checkValue = constantTwentyFour();
                    }

                    int raw = sel.getOffset(c);

                    // Computed before count++ on the next line, so the first value uses count 0.
                    // With a = 5 the first value is raw - 10 and the second raw - 11.
                    int cal = (a + a + count);

                    codePoints[count++] = sel.computeMask(raw - cal);


                    // Divides by constantTwo() rather than modulus. (1 + 63) * 63 is even,
                    // matching checkValue 0.
                    if (((counter + fiddle) * fiddle) % constantTwo() != (checkValue)) {
                        fiddle = constantTwentyFour();

                        checkValue = 64;
                    }


                }

                return new String(codePoints, 0, count);


            } catch (Exception e) {
                throw e;
            }
        }
    }




    /**
     * Subtracts 3a + count, the same key ShiftedXorDecoder adds.
     */
    public static class IndexXorDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int checkValue = 0;
        public static int modulus = 2;
        public static int fiddle = 34;
        public static int constantThirtyNine() {
            return 39;
        }

        @Override
        public String decode(String enc, char a) {
            try {
                int[] codePoints = new int[enc.length()];
                int count = 0;

                CharIterator it = new CharIterator(enc);
                while (it.hasNext()) {
                    int b = it.nextChar();
                    ModeSelector sel = ModeSelector.forFlags(b);
                    int raw = sel.getOffset(b);

                    // b is reused: it holds the input value up to here and the decoded code point
                    // afterwards. Example: a = 1 at count 2 gives raw - 5.
                    b = sel.computeMask(raw - (( a + a + a )  + count));


                    // (39 + 1) * 39 = 1560 is even, equal to checkValue 0 at first, so nothing
                    // changes.
                    if (((constantThirtyNine() + counter) * constantThirtyNine()) % modulus != (checkValue)) {
                        checkValue = constantThirtyNine();
                    }

                    codePoints[count++] = b;
                }

                String dec = new String(codePoints, 0, count);

                if (((counter + fiddle) * fiddle) % modulus != (checkValue)) {
                    fiddle = constantThirtyNine();
                    checkValue = constantThirtyNine();
                }

                return dec;

            } catch ( Exception e ) {
                throw e;
            }
        }
    }




    /**
     * Adds a + count to each raw value; TableOffsetKeyDecoder subtracts the same key.
     */
    public static class MixedKeyDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 7;
        public static int constantOne() {
            return 1;
        }
        public static int constantEightyFive() { return 85; }
        @Override
        public String decode(String enc, char a) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            // Runs once before the loop. 8 * 7 = 56 is even and matches checkValue 0, so nothing
            // changes at first.
            if (((fiddle + constantOne()) * fiddle) % modulus != (checkValue))
            {
                fiddle = constantEightyFive();

                checkValue = constantEightyFive();
            }
            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);

                if (((constantEightyFive() + counter) * constantEightyFive()) % modulus != (checkValue))
                {
                    checkValue = constantEightyFive();
                }

                // Example: a = 7 adds 7 at count 0 and 8 at count 1.
                codePoints[count] = sel.computeMask(raw + (a + count));
                count++;
            }

            return new String(codePoints, 0, count);
        }
    }


    /**
     * Adds 2a + count, the same key BitwiseDecoder subtracts.
     */
    public static class TableMixDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 38;
        public static int fiddle = 0;
        public static int constantOne() {
            return 1;
        }
        public static int constantTwo() {
            return 2;
        }
        public static int constantSeventyFive() { return 75; }
        @Override
        public String decode(String enc, char a) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);

            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);

                int raw = sel.getOffset(c);

                // 38 * 39 = 1482 is even and matches fiddle 0, so this is skipped at first.
                if ((checkValue * (constantOne() + checkValue)) % constantTwo() != (fiddle))
                {
                    checkValue = 50;

                    fiddle = 95;
                }

                codePoints[count] = sel.computeMask(raw + ((a + a) + count));

                // 75 * 76 = 5700 is even, so this is skipped with modulus 2.
                if ((constantSeventyFive()*(counter + constantSeventyFive())) % modulus != (0))
                {
                    checkValue = constantOne() - constantOne();

                    fiddle = 78;
                }
                count++;
            }

            return new String(codePoints, 0, count);
        }
    }


    /**
     * Adds a XOR count to each raw value; GuardedXorDecoder subtracts the same key.
     */
    public static class GuardedShiftDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 41;
        public static int constantSeventyNine() {
            return 79;
        }
        @Override
        public String decode(String enc, char a ) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                if ((constantSeventyNine()*(counter + constantSeventyNine())) % modulus != (0)) {
                    fiddle = constantSeventyNine();
                    checkValue = constantSeventyNine();
                }

                int raw = sel.getOffset(c);
                if (((counter + fiddle) * fiddle) % modulus != (checkValue)) {
                    fiddle = constantSeventyNine();
                    checkValue = constantSeventyNine();
                }
                // The key is an XOR, not a sum. a = 6 at count 3 gives 6 ^ 3 = 5, so raw + 5, and
                // at count 1 it gives 7.
                codePoints[count] = sel.computeMask(raw + (a ^ count));
                count++;
            }

            return new String(codePoints, 0, count);
        }
    }


    /**
     * Subtracts a XOR count from each raw value.
     */
    public static class GuardedXorDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int fiddle = 89;

        public static int constantZero() {
            return 0;
        }
        public static int constantThirtyOne() {
            return 31;
        }
        @Override
        public String decode(String enc, char a) {
            try {
                int[] codePoints = new int[enc.length()];
                int count = 0;

                CharIterator it = new CharIterator(enc);
                while (it.hasNext()) {
                    int c = it.nextChar();
                    ModeSelector sel = ModeSelector.forFlags(c);
                    int raw = sel.getOffset(c);

                    // This class has no checkValue field, so the check compares against 0. 89 * 90
                    // is even, so it is skipped at first.
                    if ((fiddle * (counter + fiddle)) % modulus != (constantZero())) {
                        fiddle = constantThirtyOne();
                        counter = constantThirtyOne();
                    }

                    // Example: a = 4 at count 1 gives raw - 5.
                    int decoded = raw - (a ^ count);
                    codePoints[count++] = sel.computeMask(decoded);
                }

                String dec = new String(codePoints, 0, count);

                if ((fiddle * (counter + fiddle)) % modulus != (0)) {
                    fiddle = constantThirtyOne();
                    counter = constantThirtyOne();
                }

                return dec;
            } catch (Exception e) {
                throw e;
            }

        }
    }



    /**
     * Subtracts a + count from each raw value.
     */
    public static class TableOffsetKeyDecoder extends PairArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 93;
        public static int constantOne() {
            return 1;
        }
        public static int constantTwentyNine() {
            return 29;
        }
        @Override
        public String decode(String enc, char a) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);

            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);

                // 93 * 94 = 8742 is even and matches checkValue 0. If the branch is taken, the
                // nested assignments are overwritten right away, leaving fiddle 17 and checkValue
                // 29.
                if (((fiddle * (counter + fiddle)) % modulus) != checkValue) {
                    if ((fiddle * (constantOne() + fiddle)) % modulus != 0)
                    {
                        fiddle = 79;
                        checkValue = 38;
                    }
                    fiddle = 17;
                    checkValue = constantTwentyNine( );
                }

                // Example: a = 20 at count 3 gives raw - 23.
                codePoints[count] = sel.computeMask(raw - (a + count));
                count++;
            }

            return new String(codePoints, 0, count);
        }
    }




    /**
     * TRIPLE ARG STUFF
     */

    public static abstract class TripleArgDecoder {
        /**
         * Receives two key chars, a and b. dispatchTriple catches anything an implementation
         * throws.
         */
        public abstract String decode(String encoded, char a, char b);
    }

    /**
     * Adds the table entry for the position, XORed with 2a + count * b.
     */
    public static class TableXorDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 66;

        public static int constantOne() {
            return 1;
        }

        public static int constantThirty() {
            return 30;
        }

        @Override
        public String decode(String enc, char a, char b) {
            try {
                int[] codePoints = new int[enc.length()];
                int count = 0;

                CharIterator it = new CharIterator(enc);


                if ((constantThirty() * (counter + constantThirty())) % modulus != (checkValue)) {
                    checkValue = constantThirty();
                }

                while (it.hasNext()) {
                    int c = it.nextChar();
                    ModeSelector sel = ModeSelector.forFlags(c);
                    int raw = sel.getOffset(c);

                    // Example: a = 1, b = 2 at count 3 XORs the entry at index 3 with 2 + 6 = 8.
                    // count * b grows with position, so in long strings the key can exceed 16 bits
                    // before computeMask.
                    int table = StringDecoder.getCharTable()[count % StringDecoder.getCharTable().length] ^ ((a + a) + count * b);

                    codePoints[count++] = sel.computeMask(raw + table);
                }

                String dec = new String(codePoints, 0, count);

                if (((fiddle + constantOne()) * fiddle) % modulus != (checkValue)) {
                    fiddle = constantThirty();
                    checkValue = constantThirty();
                }
                return dec;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Subtracts the table entry for the position, XORed with count * b + a.
     */
    public static class TableOffsetDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 75;
        public static int constantEightyNine() { return 89; }

        @Override
        public String decode(String enc, char a, char b) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();

                if ((fiddle*(fiddle + counter)) % modulus != (0))
                {
                    fiddle = 77;

                    checkValue = 17;
                }


                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);

                // Example: a = 5, b = 4 at count 2 XORs entry 2 with 8 + 5 = 13 and subtracts the
                // result.
                int table = StringDecoder.getCharTable()[count % StringDecoder.getCharTable().length] ^ ((count * b) + a);

                codePoints[count++] = sel.computeMask(raw - table);
                if ((fiddle*(counter + fiddle)) % modulus != (checkValue))
                {
                    fiddle = 27;

                    checkValue = constantEightyNine();
                }
            }

            return new String(codePoints, 0, count);
        }
    }

    /**
     * Subtracts (count * b) XOR a; SimpleOffsetDecoder adds the same key.
     */
    public static class IndexedOffsetDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 83;

        public static int constantNinetyThree() { return 93; }

        @Override
        public String decode(String enc, char a, char b) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);

            // Runs once before the loop. 83 * 84 is even and matches checkValue 0, so it is
            // skipped at first.
            if ((fiddle*(counter + fiddle)) % modulus != (checkValue))
            {
                fiddle = 16;

                checkValue = 0;
            }


            while (it.hasNext()) {
                int c = it.nextChar();

                if ((fiddle*(counter + fiddle)) % modulus != (0))
                {
                    fiddle = constantNinetyThree();

                    checkValue = 67;
                }

                ModeSelector sel = ModeSelector.forFlags(c);

                int raw = sel.getOffset(c);

                // The parentheses multiply first and then XOR. a = 5, b = 3 at count 2 gives 6 ^ 5
                // = 3, so raw - 3, and at count 0 the key is a alone.
                int key = (count * b) ^ a;
                codePoints[count++] = sel.computeMask(raw - key);
            }

            return new String(codePoints, 0, count);
        }
    }

    /**
     * Adds (count * b) XOR a to each raw value.
     */
    public static class SimpleOffsetDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 55;


        public static int constantSeventySix() { return 76; }

        @Override
        public String decode(String enc, char a, char b) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);

            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);
                // Example: a = 5, b = 3 at count 1 gives 3 ^ 5 = 6, so raw + 6.
                int key = (count * b) ^ a;
                codePoints[count++] = sel.computeMask(raw + key);
            }

            return new String(codePoints, 0, count);
        }
    }




    /**
     * Adds a + count + b to each raw value.
     */
    public static class SumDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 40;

        public static int constantSeventyThree() { return 73; }

        @Override
        public String decode(String enc, char a, char b) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);

                int key = (a + count);

                if ((fiddle*(counter + fiddle)) % modulus != (checkValue))
                {
                    fiddle = constantSeventyThree();

                    checkValue = 46;
                }

                // Example: a = 10, b = 2 at count 1 gives raw + 13; ChainedOffsetDecoder subtracts
                // this same sum.
                int decoded = raw + key + b;

                codePoints[count++] = sel.computeMask(decoded);
            }

            return new String(codePoints, 0, count);
        }
    }



    /**
     * Subtracts a + count + b from each raw value.
     */
    public static class ChainedOffsetDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 0;
        public static int fiddle = 50;

        public static int constantSeventyTwo() { return 72; }

        @Override
        public String decode(String enc, char a, char b) {
            try {
                int[] codePoints = new int[enc.length()];
                int count = 0;

                CharIterator it = new CharIterator(enc);
                while (it.hasNext()) {
                    int c = it.nextChar();
                    ModeSelector sel = ModeSelector.forFlags(c);

                    if ((fiddle * (counter + fiddle)) % modulus != (0)) {
                        fiddle = 75;
                        checkValue = constantSeventyTwo();
                    }

                    int raw = sel.getOffset(c);

                    // Example: a = 10, b = 2 at count 0 gives raw - 12.
                    int key = (a + count + b);

                    codePoints[count++] = sel.computeMask(raw - key);
                    // At the initial values 50 * 51 is even and matches checkValue 0, so nothing
                    // changes after each store.
                    if ((fiddle * (counter + fiddle)) % modulus != (checkValue)) {
                        fiddle = 8;
                        checkValue = 1;
                    }
                }

                return new String(codePoints, 0, count);

            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Adds a + count - b to each raw value.
     */
    public static class ReverseOffsetDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 80;
        public static int fiddle = 0;

        public static int constantOne() { return 1;}

        public static int constantZero() { return 0; }

        public static int constantSeventyNine() { return 79; }
        @Override
        public String decode(String enc, char a, char b) {
            try {
                int[] codePoints = new int[enc.length()];
                int count = 0;

                CharIterator it = new CharIterator(enc);
                while (it.hasNext()) {
                    int c = it.nextChar();
                    ModeSelector sel = ModeSelector.forFlags(c);
                    int raw = sel.getOffset(c);

                    // This can be negative: a = 1, b = 9 at count 0 gives -8, so raw is reduced,
                    // and computeMask receives the signed int.
                    int adjusted = (a + count) - b;
                    int decoded = raw + adjusted;
                    codePoints[count++] = sel.computeMask(decoded);
                    // (1 + 80) * 80 = 6480 is even, so this is skipped. If taken, the inner result
                    // is overwritten anyway, leaving checkValue 79 and counter 18.
                    if (((counter + checkValue) * checkValue) % modulus != (constantZero())) {
                        if (((checkValue + constantOne()) * checkValue) % modulus != (fiddle))
                        {
                            checkValue = constantSeventyNine();

                            fiddle = 4;
                        }

                        checkValue = constantSeventyNine();

                        counter = 18;
                    }
                }

                return new String(codePoints, 0, count);

            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Subtracts a + count and adds b, the opposite key to ReverseOffsetDecoder's.
     */
    public static class TableChainDecoder extends TripleArgDecoder {
        public static int counter = 1;
        public static int modulus = 2;
        public static int checkValue = 37;
        public static int fiddle = 0;

        public static int constantFifteen() { return 15; }

        @Override
        public String decode(String enc, char a, char b) {
            int[] codePoints = new int[enc.length()];
            int count = 0;

            CharIterator it = new CharIterator(enc);
            while (it.hasNext()) {
                int c = it.nextChar();
                ModeSelector sel = ModeSelector.forFlags(c);
                int raw = sel.getOffset(c);

                // (15 + 1) * 15 = 240 is even and matches fiddle 0, so fiddle is left alone.
                if (((constantFifteen() + counter) * constantFifteen()) % modulus != (fiddle)) fiddle = 16;

                // Example: a = 4, b = 10 at count 1 gives raw - 5 + 10, that is raw + 5.
                int decoded = raw - (a + count) + b;

                codePoints[count++] = sel.computeMask(decoded);
            }

            // Runs once after the loop. 37 * 38 = 1406 is even, so it is skipped at first.
            if ((checkValue * (counter + checkValue)) % modulus != (0))
            {
                checkValue = 96;

                fiddle = constantFifteen();
            }

            return new String(codePoints, 0, count);
        }
    }






}
