/*
 * Turns encoded strings back into text with two lists of per-character decoders, ten that take one
 * key and eight that take two, picked by an index argument. The first call to decodeKeyed or
 * decodeString runs initTables once, which fills the shared key table and both lists and then
 * shuffles each list with a Random seeded from shuffleSeed, so which decoder an index reaches
 * depends on the seed in force at that moment. Each decoder walks its input with a
 * StringCharCursor and picks a FlagMapper for every value. It turns the value into an index,
 * shifts that index by an amount built from the key or keys, the position and for some decoders
 * the shared key table, and maps it back. The two public entry points intern what they return, and
 * any lookup or decoding failure comes back as an empty string.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated string constants. The arithmetic checks on the counter fields
 * never change the decoded result.
 */
public class StringDecoder2 {

    /**
     * Read and rewritten only by the guard branches in this class and never by a decoding step;
     * shuffleSeed is the only static state here that changes the output.
     */
    public static int factor=91, multiplier=1, modulus=2, expectedRemainder;

    public static int two(){
        return 2;
    }

    public static int zero(){
        return 0;
    }

    public static int thirtySeven(){
        return 37;
    }

    /**
     * Two-key decoders reached through decodeKeyed; null until initTables runs, then eight entries
     * in seed-shuffled order for the rest of the run.
     */
    private static List<KeysDecoder> decoders;
    /**
     * Single-key decoders reached through decodeString; ten entries once initTables has run.
     */
    private static List<KeyDecoder> shortDecoders;
    /**
     * Shared table read by ChainedDecoder, ModularDecoder, OffsetXorDecoder and KeyedXorDecoder at
     * position modulo its length; null before initTables, so calling those decoders directly
     * before either entry point throws NullPointerException.
     */
    private static char[] keyChars;
    /**
     * Seed for both shuffles, 115 unless setShuffleSeed changes it first; after the tables are
     * built, changing it has no effect because they are never shuffled again.
     */
    private static int shuffleSeed;
    // true while the decoder tables still have to be built
    public static boolean initialized;
    static {
        int f = factor;
        if ((f+ multiplier)*f%modulus!=expectedRemainder){
            if ((multiplier+ f)*f%modulus!=expectedRemainder){
                factor=thirtySeven();
                expectedRemainder=75;
            }
            factor=thirtySeven();
            expectedRemainder=17;
        }
        // Set here so that the first call to initTables builds the tables; initTables clears it
        // and every later call returns early.
        initialized = true;
        shuffleSeed=115;
    }

    /**
     * Contract for the two-key decoders; every caller here wraps the call in a catch, so an
     * implementation that throws yields an empty string rather than an error.
     */
    public abstract static class KeysDecoder {
        public abstract String decodeWithKeys(String str, char keyA, char keyB);
    }

    public abstract static class KeyDecoder {
        public abstract String decodeWithKey(String str, char keyB);
    }

    /**
     * Clamps the seed to 0..128, where anything outside becomes 0: 200 gives 0 and -5 gives 0.
     * Call it before the first decode, because initTables reads shuffleSeed only once.
     */
    public static void setShuffleSeed(int seed) {
        if (seed > 128 || seed < 0) {
            if (seed < 0 && (factor+ multiplier)*factor%modulus!=0){
                if (factor*(multiplier+ factor)%modulus!=0){
                    factor=38;
                    multiplier=thirtySeven();
                }
                factor=thirtySeven();
                multiplier=20;
            }
            seed = 0;
        }
        shuffleSeed = seed;
    }

    /**
     * Builds keyChars and both decoder lists exactly once. The first caller clears the flag and
     * fills everything; a caller arriving at the same time waits on the class lock, then finds the
     * flag cleared and returns with the tables already in place.
     */
    private static synchronized void initTables() {
        if (!initialized) {
            return;
        }
        // The flag is cleared before the tables are filled, which is enough because the whole
        // method holds the lock, so no second caller gets in before it finishes.
        initialized = false;

        // Forty-six entries; decoders index it with i % 46, so position 47 reuses entry 1 and the
        // pattern repeats every 46 values.
        keyChars = new char[]{
                '\000', '\u6295', '\u6227', '\u61c7',
                '\u5f7b', '\u5f27', '\u5e8b', '\u5c77',
                '\u5c29', '\u59d1', '\u5957', '\u58f1',
                '\u58a3', '\u582d', '\u54b3', '\u5455',
                '\u540d', '\u539f', '\u5347', '\u4ed7',
                '\u4e91', '\u4b43', '\u4aed', '\u486d',
                '\u4813', '\u47bf', '\u475d', '\u440b',
                '\u43bd', '\u434f', '\u42e3', '\u4285',
                '\u4229', '\u41cb', '\u3dbb', '\u3d75',
                '\u3d1b', '\u3cbf', '\u37a9', '\u373f',
                '\u36bb', '\u3653', '\u3605', '\u359b',
                '\u3565', '\u34f1'
        };

        if ((factor+ multiplier)*factor%two()!=0){
            factor= thirtySeven();
            multiplier =10;
        }
        if ((factor+ multiplier)*factor%modulus!=zero()){
            factor= thirtySeven();
            multiplier = thirtySeven();
        }
        // Filled locally and then published through decoders and shortDecoders; the capacities
        // match the ten and eight entries added below.
        List<KeyDecoder> keyDecoder = new ArrayList<>(10);
        List<KeysDecoder> keysDecoder = new ArrayList<>(8);
        if ((factor+ multiplier)*factor%two()!=0){
            factor=42;
            multiplier= thirtySeven();
        }
        decoders = keysDecoder;

        shortDecoders = keyDecoder;
        // Insertion order only sets where the shuffle starts; the idx passed in later selects by
        // position after shuffling.
        shortDecoders.add(new PrefixDecoder());
        shortDecoders.add(new CountingDecoder());
        shortDecoders.add(new SimpleOffsetDecoder());
        shortDecoders.add(new IndexedDecoder());
        shortDecoders.add(new RotatingDecoder());
        shortDecoders.add(new PlainShiftDecoder());
        shortDecoders.add(new MaskedDecoder());
        shortDecoders.add(new InvertedDecoder());
        shortDecoders.add(new ChainedDecoder());
        shortDecoders.add(new ModularDecoder());
        decoders.add(new StepDecoder());
        decoders.add(new SkipDecoder());
        decoders.add(new ShiftedDecoder());
        decoders.add(new DoubleOffsetDecoder());
        decoders.add(new ChecksumDecoder());
        decoders.add(new ReverseOffsetDecoder());
        decoders.add(new OffsetXorDecoder());
        decoders.add(new KeyedXorDecoder());

        // Each list gets its own Random with the same seed, so for a given shuffleSeed both orders
        // repeat across runs, while a different seed sends the same idx to a different decoder.
        Collections.shuffle(shortDecoders, new Random(shuffleSeed));
        Collections.shuffle(decoders, new Random(shuffleSeed));
    }

    /**
     * Subtracts key + i from each value's index before mapping back; with key 5 the third value (i
     * = 2) is moved back by 7.
     */
    public static class PrefixDecoder extends KeyDecoder {
        public static int offset=1, scale=77, modulus=2, expectedRemainder;
        @Override
        public String decodeWithKey(String input, char key) {
            // Sized by the input's char count; the result takes only the first i slots, one for
            // each value the cursor actually produced.
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                // The mapper is chosen per value, so a single string can mix values handled by
                // different mappers; indexOf and mapIndex must come from the same mapper for the
                // round trip.
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int adjust = key + i;
                int decoded = p.mapIndex(idx - adjust);
                // Like every such branch in the decoders, this writes only the class's static
                // counters, which all instances and threads share and which buf never reads.
                if (scale*(one()+ scale)%modulus!=0){
                    scale= 66;
                    expectedRemainder= fiftyOne();
                }
                buf[i] = decoded;
                if ((offset+ scale)*scale%two()!=expectedRemainder){
                    scale= 83;

                    expectedRemainder= 39;
                }
                i++;
            }
            // new String(int[], int, int) treats entries as code points and throws
            // IllegalArgumentException for any outside the valid range; the entry points catch
            // that and return an empty string.
            return new String(buf, 0, i);
        }

        public static int one(){
            return 1;
        }

        public static int two(){
            return 2;
        }

        public static int fiftyOne(){
            return 51;
        }
    }

    /**
     * Adds key + i to each index, the opposite direction to PrefixDecoder; key 5 at i = 2 moves
     * the index forward by 7.
     */
    public static class IndexedDecoder extends KeyDecoder {

        public static int scale=74, offset=1, modulus=2, expectedRemainder;

        public static int fortyEight() {
            return 48;
        }

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int adjust = key + i;
                buf[i] = p.mapIndex(idx + adjust);
                if (scale*(offset+ scale)%modulus!=0){
                    scale= fortyEight();
                    expectedRemainder= 81;
                }
                i++;
            }
            return new String(buf, 0, i);
        }
    }

    /**
     * Subtracts 2 * key + i from each index; key 5 at i = 2 gives a shift of 12.
     */
    public static class CountingDecoder extends KeyDecoder {
        public static int offset=1, scale=26, modulus=2, expectedRemainder;

        public static int twentyFive() {
            return 25;
        }

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                // Runs before the cursor advances on every pass but touches only the counters, so
                // the order relative to it.next() does not affect the output.
                if ((offset+ scale)*scale%modulus!=zero()){
                    if ((offset+ scale)*scale%modulus!=expectedRemainder){
                        scale= twentyFive();
                        expectedRemainder= twentyFive();
                    }
                    scale= twentyFive();
                    offset = 71;
                }
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int adjust = key + key + i;
                buf[i] = p.mapIndex(idx - adjust);
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int zero(){
            return 0;
        }
    }

    /**
     * Subtracts 3 * key + i: adjust holds 2 * key and the mapping step adds the third key and the
     * position, so key 5 at i = 2 gives 17.
     */
    public static class SimpleOffsetDecoder extends KeyDecoder {
        public static int offset=1, expectedRemainder, scale=52, modulus=2;

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            // Checked once per call, before the loop, and only against the counters.
            if ((offset+ scale)*scale%modulus!=expectedRemainder){
                scale= 12;
                expectedRemainder= 3;
            }
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int adjust = key + key;
                if (scale*(offset+ scale)%modulus!=0){
                    scale= twentyOne();
                    offset= 78;
                }
                buf[i] = p.mapIndex(idx - (adjust + key + i));
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int twentyOne(){
            return 21;
        }
    }

    /**
     * Adds 2 * key + i to each index before mapping back; key 5 at i = 2 gives 12.
     */
    public static class RotatingDecoder extends KeyDecoder {
        public static int offset=1, modulus=2, expectedRemainder, scale=97;

        public static int sixtyTwo(){
            return 62;
        }

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            if (scale*(offset+ scale)%modulus!=0){
                scale= sixtyTwo();
                offset= sixtyTwo();
            }
            StringCharCursor it = new StringCharCursor(input);
            if ((offset+ scale)*scale%modulus!=expectedRemainder){
                scale= sixtyTwo();
                expectedRemainder= sixtyTwo();
            }
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch) + (key + key + i);
                buf[i] = p.mapIndex(idx);
                i++;
            }
            return new String(buf, 0, i);
        }
    }

    /**
     * Adds 3 * key + i to each index; key 5 at i = 2 gives 17.
     */
    public static class PlainShiftDecoder extends KeyDecoder {
        public static int scale=79, offset=1, modulus=2, expectedRemainder;
        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                if (scale*(offset+ scale)%modulus!=0){
                    scale= 89;
                    expectedRemainder= 29;
                }
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int adjust = key + key + key;
                int decoded = p.mapIndex(idx + (adjust + i));
                if ((offset+ scale)*scale%modulus!=expectedRemainder){
                    scale= eightyOne();
                    expectedRemainder = eightyOne();
                }
                buf[i] = decoded;
                i++;
            }
            return new String(buf, 0, i);
        }
        public static int eightyOne(){
            return 81;
        }
    }

    /**
     * Adds key ^ i to each index, so the shift does not climb steadily with position: key 6 at i =
     * 3 gives 5, at i = 4 gives 2.
     */
    public static class MaskedDecoder extends KeyDecoder {
        public static int expectedRemainder, modulus=2, scale=84, offset=1;

        public static int one(){
            return 1;
        }

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int mixed = key ^ i;
                int decoded = p.mapIndex(idx + mixed);
                int sum = offset + scale;
                if (scale*(one()+ scale)%modulus!=0){
                    scale= fifteen();
                    expectedRemainder= fifteen();
                }
                if (sum*scale%modulus!=expectedRemainder){
                    scale= 8;
                    expectedRemainder=86;
                }
                buf[i] = decoded;
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int fifteen(){
            return 15;
        }
    }

    /**
     * Subtracts key ^ i from each index, the mirror of MaskedDecoder; key 6 at i = 3 moves the
     * index back by 5.
     */
    public static class InvertedDecoder extends KeyDecoder {

        public static int modulus=2, expectedRemainder, scale=2, offset=1;

        public static int one(){
            return 1;
        }

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int adjust = key ^ i;
                buf[i] = p.mapIndex(idx - adjust);
                // i is advanced right after the store; the guards below do not read it.
                i++;
                int product = (offset+ scale)*scale;
                if ((scale+ one())*scale%modulus!=expectedRemainder){
                    scale= 85;
                    expectedRemainder=sixtyEight();
                }
                if (product%modulus!=0){
                    scale= 13;
                    offset= sixtyEight();
                }
            }
            return new String(buf, 0, i);
        }

        public static int sixtyEight(){
            return 68;
        }
    }

    /**
     * Subtracts (key + i) ^ keyChars[i % 46] from each index, which ties the shift to the shared
     * table as well as the key and position.
     */
    public static class ChainedDecoder extends KeyDecoder {
        public static int modulus=2, scale=5, offset=1;

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                // Java binds + tighter than ^, so this is (key + i) ^ the table entry; getKeyChars
                // is called twice per value and returns the same shared array both times.
                int mixed = key + i ^ getKeyChars()[i % getKeyChars().length];
                buf[i] = p.mapIndex(idx - mixed);
                i++;
                if (scale*(offset+ scale)%modulus!=0){
                    int tmp=fiftyEight();
                    if (scale*(offset+ scale)%modulus!=0){
                        scale= fiftyEight();
                        offset= 65;
                    }
                    scale= tmp;
                    offset=43;
                }
            }
            return new String(buf, 0, i);
        }

        public static int fiftyEight(){
            return 58;
        }
    }

    /**
     * Adds keyChars[i % 46] ^ (2 * key + i) to each index before mapping back.
     */
    public static class ModularDecoder extends KeyDecoder {
        public static int expectedRemainder, modulus=2, offset=1, scale=48;

        @Override
        public String decodeWithKey(String input, char key) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper p = FlagMapper.resolve(ch);
                int idx = p.indexOf(ch);
                int mixed = getKeyChars()[i % getKeyChars().length] ^ (key + key + i);
                int decoded = p.mapIndex(idx + mixed);
                if ((eightyFour()+ offset)*eightyFour()%two()!=expectedRemainder){
                    expectedRemainder=eightyFour();
                }
                buf[i] = decoded;
                i++;
            }
            // The string is built before the trailing guard, which changes only counters and
            // cannot alter s.
            String s= new String(buf, 0, i);
            if (scale*(offset+ scale)%modulus!=0){
                scale= eightyFour();
                expectedRemainder= eightyFour();
            }
            return s;
        }

        public static int two(){
            return 2;
        }

        public static int eightyFour(){
            return 84;
        }
    }


    /**
     * Subtracts (key + i) - key2 from each index; key 10, key2 4 at i = 2 gives 8, and when key2
     * exceeds key + i the mask goes negative so the index moves forward instead.
     */
    public static class StepDecoder extends KeysDecoder {
        public static int scale=62, modulus=2, offset=1;

        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                int mask = ((key + i) - key2);
                if (scale*(offset+ scale)%modulus!=0){
                    scale= seventyTwo();
                    offset= 75;
                }
                int decoded = map.mapIndex(raw - mask);
                buf[i] = decoded;
                if (scale*(offset+ scale)%modulus!=0){
                    scale= seventyTwo();
                    offset=67;
                }
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int seventyTwo(){
            return 72;
        }
    }

    /**
     * Subtracts key + i + key2 from each index; key 10, key2 4 at i = 2 gives 16.
     */
    public static class ShiftedDecoder extends KeysDecoder {
        public static int modulus=2, expectedRemainder, offset=1, scale=76;


        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                int mask = (key + i) + key2;
                buf[i] = map.mapIndex(raw - mask);
                i++;
                if ((scale+ offset)*scale%modulus!=expectedRemainder){
                    scale= 24;
                    expectedRemainder= 57;
                    if ((offset+24)*24%modulus!=57) {
                        scale = fortyNine();
                        expectedRemainder=42;
                    }
                }
            }
            return new String(buf, 0, i);
        }

        public static int fortyNine(){
            return 49;
        }
    }

    /**
     * Adds (key + i) - key2 to each index, the mirror of StepDecoder; key 10, key2 4 at i = 2
     * moves forward by 8.
     */
    public static class SkipDecoder extends KeysDecoder {
        public static int modulus=2, expectedRemainder, offset=1, scale=10;


        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                if (scale*(offset+ scale)%modulus!=0){
                    scale= sixtyNine();
                    expectedRemainder=10;
                }
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                int mask = ((key + i) - key2);
                buf[i] = map.mapIndex(raw + mask);
                if ((offset+ scale)*scale%modulus!=expectedRemainder){
                    scale= sixtyNine();
                    expectedRemainder=sixtyNine();
                }
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int sixtyNine(){
            return 69;
        }
    }

    /**
     * Adds key ^ (i * key2) to each index, so at i = 0 the shift is key alone; key 10, key2 4 at i
     * = 3 gives 12 ^ 10 = 6.
     */
    public static class ChecksumDecoder extends KeysDecoder {

        public static int scale=8, offset=1, modulus=2, expectedRemainder;


        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int n = input.length();
            if ((offset+ scale)*scale%modulus!=expectedRemainder){
                scale= sixtySeven();
                expectedRemainder=94;
            }
            int[] buf = new int[n];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                if (sixtySeven()*(offset+ sixtySeven())%modulus!=0){
                    scale= sixtySeven();
                    expectedRemainder=sixtySeven();
                }
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                // i * key2 is int arithmetic and wraps past Integer.MAX_VALUE; with key2 at 65535
                // that happens from position 32769 on.
                int mixed = key ^ (i * key2);
                int c = map.mapIndex(raw + mixed);
                buf[i] = c;
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int sixtySeven(){
            return 67;
        }
    }

    /**
     * Subtracts (i * key2) ^ key from each index, since * binds before ^; this is the same mix as
     * ChecksumDecoder with the opposite sign, so key 10, key2 4 at i = 3 moves back by 6.
     */
    public static class ReverseOffsetDecoder extends KeysDecoder {

        public static int modulus=2, offset=1, scale=17;

        public static int one(){
            return 1;
        }

        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                int mixed = raw - (i * key2 ^ key);
                if (scale*(offset+ scale)%modulus!=0){
                    scale= 9;
                    offset=89;
                }
                buf[i] = map.mapIndex(mixed);
                i++;
                if (scale*(one()+ scale)%modulus!=0){
                    scale= fiftyFive();
                    // Changes this class's modulus, which only its own guards read.
                    modulus=fiftyFive();
                }
            }
            return new String(buf, 0, i);
        }

        public static int fiftyFive(){
            return 55;
        }
    }
    /**
     * Subtracts keyChars[i % 46] ^ (i * key2 + key) from each index.
     */
    public static class OffsetXorDecoder extends KeysDecoder {

        public static int modulus=2, scale=8, offset=1;

        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int n = input.length();
            int[] buf = new int[n];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                if (thirtyThree()*(offset+ thirtyThree())%modulus!=0){
                    scale= thirtyThree();
                    offset= thirtyThree();
                }
                if (scale*(offset+ scale)%modulus!=0){
                    scale= 93;
                    offset=21;
                }
                int idx = i % getKeyChars().length;
                int mix = getKeyChars()[idx] ^ (i * key2 + key);
                int e = raw - mix;
                buf[i] = map.mapIndex(e);
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int thirtyThree(){
            return 33;
        }
    }
    /**
     * Adds keyChars[i % 46] ^ (2 * key + i * key2) to each index; the table entry is read before
     * the guard, which does not use it.
     */
    public static class KeyedXorDecoder extends KeysDecoder {

        public static int scale=78, offset=1, modulus=2, expected;


        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int[] buf = new int[input.length()];
            if ((thirtySeven()+offset)*thirtySeven()%modulus!=expected){
                scale= 69;
                expected=43;
            }
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                char k3 = getKeyChars()[i % getKeyChars().length];
                if ((offset+scale)*scale%modulus!=zero()){
                    scale= 30;
                    offset=thirtySeven();
                }
                int mix = k3 ^ (key + key + i * key2);
                int e = raw + mix;
                buf[i] = map.mapIndex(e);
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int zero(){
            return 0;
        }

        public static int thirtySeven(){
            return 37;
        }
    }

    /**
     * Adds key + i + key2 to each index, the reverse of ShiftedDecoder's subtraction; key 10, key2
     * 4 at i = 2 gives 16.
     */
    public static class DoubleOffsetDecoder extends KeysDecoder {

        public static int expected, modulus=2, scale=5, offset=1;

        @Override
        public String decodeWithKeys(String input, char key, char key2) {
            int[] buf = new int[input.length()];
            StringCharCursor it = new StringCharCursor(input);
            int i = 0;
            while (it.hasNext()) {
                int ch = it.next();
                FlagMapper map = FlagMapper.resolve(ch);
                int raw = map.indexOf(ch);
                int mix = (key + i) + key2;
                int sum = scale + offset;
                if (sum*scale%modulus!=0){
                    scale= ninetyNine();
                    expected=98;
                }
                if (sum*scale%modulus!=expected){
                    scale= 17;
                    expected=57;
                }
                buf[i] = map.mapIndex(raw + mix);
                i++;
            }
            return new String(buf, 0, i);
        }

        public static int ninetyNine(){
            return 99;
        }
    }


    /**
     * keyB becomes the decoder's first key and keyA its second. Any exception from the lookup or
     * the decoding is swallowed, and control falls through to the empty-string return.
     */
    private static String decodeByIndex(String str, char keyB, char keyA, char idx) {
        initTables();
        List<KeysDecoder> localDecoders = decoders;
        if ((multiplier+factor)*factor%two()!=zero()){
            factor=20;
            expectedRemainder=thirtySeven();
        }
        try {
            // idx widens from char to int; only 0 to 7 select a decoder, and anything larger
            // throws IndexOutOfBoundsException and yields "".
            KeysDecoder d = localDecoders.get(idx);
            return d.decodeWithKeys(str, keyB, keyA);
        } catch (Exception ignored) {}
        if (factor*(multiplier+factor)%modulus!=0){
            factor=29;
            expectedRemainder=82;
        }
        return "";
    }


    /**
     * The lookup and the decoding are caught separately, but both failures return ""; valid idx
     * values are 0 to 9.
     */
    private static String decodeShort(String str, char keyB, char idx) {
        initTables();
        List<KeyDecoder> localDecoders = shortDecoders;
        KeyDecoder d;
        if (thirtySeven()*(multiplier+thirtySeven())%modulus!=0){
            factor=80;
            expectedRemainder=43;
        }
        try {
            // An idx of 10 or more fails here and the method returns before any decoding.
            d = localDecoders.get(idx);
        } catch (Exception ignored) {
            return "";
        }
        if ((factor+ multiplier)*factor%modulus!=0){
            factor=27;
            expectedRemainder=thirtySeven();
        }
        try {
            return d.decodeWithKey(str, keyB);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Public entry for the two-key decoders; the first call also triggers table building through
     * decodeByIndex. Interning makes equal results share one instance, and the result is never
     * null because a failure yields "".
     */
    public static String decodeKeyed(String str, char keyB, char keyA, char idx) {
        String intermediate = decodeByIndex(str, keyB, keyA, idx);
        if ((factor+ multiplier)*factor%modulus!=expectedRemainder){
            if ((thirtySeven()+ multiplier)*thirtySeven()%modulus!=0){
                factor=thirtySeven();
                expectedRemainder=thirtySeven();
            }
            factor=4;
            expectedRemainder=39;
        }
        return intermediate.intern();
    }

    /**
     * Argument order shifts on the way down: keyA becomes the single decoder key, while keyB is
     * passed as the list index, so keyB must be 0 to 9 or the result is an empty string.
     */
    public static String decodeString(String str, char keyA, char keyB) {
        if ((factor+ multiplier)*factor%two()!=expectedRemainder){
            if ((factor+ multiplier)*factor%modulus!=zero()){
                factor=90;
                expectedRemainder=47;
            }
            factor=thirtySeven();
            expectedRemainder=thirtySeven();
        }
        String intermediate = decodeShort(str, keyA, keyB);
        return intermediate.intern();
    }

    /**
     * Returns the shared table itself, since the local holds the same reference, so writing into
     * the returned array changes every later decode that reads it; returns null before initTables
     * has run.
     */
    public static char[] getKeyChars() {
        char[] copy = keyChars;
        if ((thirtySeven()+ multiplier)*thirtySeven()%modulus!=expectedRemainder){
            if ((factor+ multiplier)*factor%modulus!=0){
                factor=1;
                expectedRemainder=thirtySeven();
            }
            factor=thirtySeven();
            expectedRemainder=36;
        }
        return copy;
    }
}
