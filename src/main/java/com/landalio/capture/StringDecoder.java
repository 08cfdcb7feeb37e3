/*
 * Decodes encoded text at run time by choosing one decoder object from a list by an index
 * character and running it with one or two key characters. initTables fills charTable, a 46-entry
 * key table, and builds two lists: ten single-key decoders and eight two-key decoders. It then
 * shuffles both lists with a fixed seed, so each index always selects the same decoder.
 * decodeSimple and decodeKeyed call initTables first, look up the decoder, and return "" if the
 * lookup or the decoding throws; the interned variants and the aliases at the end of the class
 * wrap them. Every decoder walks the input with CharCursor, maps each character through a
 * CodecStep, shifts the resulting index by a key-derived offset and builds the result from the
 * shifted code points.
 */
package com.landalio.capture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Runtime string decoder used to reverse simple obfuscation applied to embedded literals.
 * Contains multiple decoding algorithms and a character table used to reconstruct strings.
 */
public class StringDecoder {

	/**
	 * true until the character table and the decoder lists have been initialized.
	 */
	public static boolean isInitTarrEnabled = true;
	/**
	 * Ten single-key decoders in shuffled order; decodeSimple uses its decoderChar argument as the
	 * index, so valid index values are 0 to 9.
	 */
	public static List<SimpleDecoder> simpleDecoders;
	/**
	 * Eight two-key decoders in shuffled order; decodeKeyed uses its last char argument as the
	 * index, so valid index values are 0 to 7.
	 */
	public static List<KeyedDecoder> keyedDecoders;
	/**
	 * Holds 46 entries after initTables and is null before it; table-based decoders read entry pos
	 * % 46, so the key sequence repeats every 46 characters.
	 */
	public static char[] charTable;
	// Opaque predicate state; these values never change a decoding result.
	public static int increment;
	public static int modulus;
	public static int seed;
	public static int remainder;
	/**
	 * Seed for shuffling the decoder lists.
	 */
	public static int random;

	static {
		seed = 83;
		increment = 1;
		modulus = 2;
		// With increment 1 and modulus 2, the tested value is n*(n+1) % 2 for some n. A product of
		// two consecutive ints is even, even after int overflow, so it is 0. It equals remainder
		// while remainder keeps its default 0, so this branch and the same-shaped guards in every
		// method and nested class are skipped, and seed stays 83.
		if ((seed + increment) * seed % modulus != remainder) {
			if (seed * (increment + seed) % modulus != 0) {
				seed = 39;
				remainder = 74;
			}
			seed = fiftySixConstant();
			remainder = fiftySixConstant();
		}
		// A fixed seed makes Collections.shuffle produce the same order on every run, so an index
		// character picks the same decoder each time.
		random = 123;
	}

	public static int twoConstant() {
		return 2;
	}

	public static int fiftySixConstant() {
		return 56;
	}

	public static int oneConstant() {
		return 1;
	}

	/**
	 * Ensures the tables exist, then passes initChar and decoderChar to the keyed decoder selected
	 * by decoderCharSec; the guards in between do not affect the result.
	 */
	public static String decodeKeyed(String text, char initChar, char decoderChar, char decoderCharSec) {
		initTables();
		int currentSeed = seed;
		if ((increment + currentSeed) * currentSeed % modulus != remainder) {
			seed = 61;
			remainder = fiftySixConstant();
		}
		List<KeyedDecoder> decoders = keyedDecoders;
		int value = fiftySixConstant();
		if (value * (increment + value) % modulus != 0) {
			seed = 58;
			remainder = 62;
		}
		try {
			// Arguments shift by one place: initChar becomes the decoder's decoderChar and
			// decoderChar becomes its decoderKeyChar. A selector char of 8 or more makes get
			// throw, and that is caught below.
			return decoders.get(decoderCharSec).decode(text, initChar, decoderChar);
		} catch (Exception e) {
			// Any failure, such as a bad index or new String rejecting an invalid code point,
			// returns an empty string instead of throwing.
			return "";
		}
	}

	/**
	 * Runs its body once; being synchronized, a second thread calling during the first fill waits
	 * and then sees the flag already cleared.
	 */
	public static synchronized void initTables() {
		if (!isInitTarrEnabled) return;
		// The flag is cleared before the fill, so once the lock is released every later call
		// returns at the check above.
		isInitTarrEnabled = false;
		// cards is the write cursor; the order of the assignments below fixes each entry's index,
		// from 0 through 45, and the 46 entries exactly fill the array.
		char[] table = new char[46];

		int cards = 0;
		table[cards++] = (char) (0);
		table[cards++] = (char) (0x6295);
		table[cards++] = (char) (0x6227);
		table[cards++] = (char) (0x61c7);
		table[cards++] = (char) (0x5f7b);
		table[cards++] = (char) (0x5f27);
		table[cards++] = (char) (0x5e8b);
		int currentSeed = seed;
		if (currentSeed * (increment + currentSeed) % modulus != 0) {
			seed = fiftySixConstant();
			remainder = 0;
			if ((fiftySixConstant() + increment) * fiftySixConstant() % modulus != remainder) {
				seed = 87;
				remainder = 18;
			}
		}
		table[cards++] = (char) (0x5c77);
		table[cards++] = (char) (0x5c29);
		table[cards++] = (char) (0x59d1);
		table[cards++] = (char) (0x5957);
		table[cards++] = (char) (0x58f1);
		table[cards++] = (char) (0x58a3);
		table[cards++] = (char) (0x582d);
		table[cards++] = (char) (0x54b3);
		table[cards++] = (char) (0x5455);
		table[cards++] = (char) (0x540d);
		table[cards++] = (char) (0x539f);
		table[cards++] = (char) (0x5347);
		table[cards++] = (char) (0x4ed7);
		table[cards++] = (char) (0x4e91);
		table[cards++] = (char) (0x4b43);
		table[cards++] = (char) (0x4aed);
		table[cards++] = (char) (0x486d);
		table[cards++] = (char) (0x4813);
		table[cards++] = (char) (0x47bf);
		table[cards++] = (char) (0x475d);
		table[cards++] = (char) (0x440b);
		table[cards++] = (char) (0x43bd);
		table[cards++] = (char) (0x434f);
		table[cards++] = (char) (0x42e3);
		table[cards++] = (char) (0x4285);
		table[cards++] = (char) (0x4229);
		table[cards++] = (char) (0x41cb);
		table[cards++] = (char) (0x3dbb);
		table[cards++] = (char) (0x3d75);
		table[cards++] = (char) (0x3d1b);
		table[cards++] = (char) (0x3cbf);
		table[cards++] = (char) (0x37a9);
		table[cards++] = (char) (0x373f);
		table[cards++] = (char) (0x36bb);
		table[cards++] = (char) (0x3653);
		table[cards++] = (char) (0x3605);
		table[cards++] = (char) (0x359b);
		table[cards++] = (char) (0x3565);
		currentSeed = seed;
		if (currentSeed * (increment + currentSeed) % modulus != 0) {
			seed = fiftySixConstant();
			remainder = fiftySixConstant();
		}
		table[cards++] = (char) (0x34f1);
		// The table is published only after all 46 entries are written.
		charTable = table;
		// Initial capacities match the ten and eight decoders added below.
		simpleDecoders = new ArrayList<SimpleDecoder>(10);
		keyedDecoders = new ArrayList<KeyedDecoder>(8);

		// Add order is not the final index order, because the shuffle below reorders both lists.
		simpleDecoders.add(new ShiftDecoder());
		simpleDecoders.add(new TerminatingDecoder());
		simpleDecoders.add(new SubtractTripleDecoder());
		simpleDecoders.add(new ModuloDecoder());
		simpleDecoders.add(new DoubleOffsetDecoder());
		simpleDecoders.add(new MixedOffsetDecoder());
		simpleDecoders.add(new XorIndexDecoder());
		simpleDecoders.add(new XorDecoder());
		simpleDecoders.add(new SubtractDecoder());
		simpleDecoders.add(new ByteMixDecoder());
		keyedDecoders.add(new SubtractKeyDecoder());
		keyedDecoders.add(new AddKeyDecoder());
		keyedDecoders.add(new SubtractOffsetDecoder());
		keyedDecoders.add(new AddIndexDecoder());
		keyedDecoders.add(new AddXorDecoder());
		keyedDecoders.add(new XorSubtractDecoder());
		keyedDecoders.add(new SubtractXorDecoder());
		keyedDecoders.add(new XorCipherDecoder());
		// Each list gets its own new Random(123), so both shuffles start from the same seed and
		// the result is fixed. Adding, removing or reordering a decoder here changes which decoder
		// every index selects.
		Collections.shuffle(simpleDecoders, new Random(random));
		Collections.shuffle(keyedDecoders, new Random(random));
	}

	/**
	 * Interning returns the string pool's shared instance, so equal decoded results, including the
	 * empty failure result, are the same object.
	 */
	public static String decodeKeyedInterned(String text, char initChar, char decoderChar, char decoderCharSec) {
		return decodeKeyed(text, initChar, decoderChar, decoderCharSec).intern();
	}

	/**
	 * Returns the shared array itself, not a copy, and does not call initTables; before
	 * initialization it returns null, and callers that change entries change later decoding.
	 */
	public static char[] getCharTable() {
		int currentSeed = seed;
		if (currentSeed * (increment + currentSeed) % modulus != 0) {
			seed = 7;
			remainder = 90;
		}
		char[] table = charTable;
		if ((fiftySixConstant() + oneConstant()) * fiftySixConstant() % modulus != remainder) {
			seed = fiftySixConstant();
			remainder = 82;
		}
		return table;
	}

	/**
	 * Does not call initTables itself; decodeSimple does that before the lookup.
	 */
	public static String decodeSimpleInterned(String text, char initChar, char decoderChar) {
		int value = fiftySixConstant();
		int currentIncrement = increment;
		if (value * (value + currentIncrement) % modulus != 0) {
			seed = 30;
			remainder = 2;
		}
		int currentSeed = seed;
		if ((currentIncrement + currentSeed) * currentSeed % twoConstant() != remainder) {
			seed = 49;
			remainder = fiftySixConstant();
		}
		return decodeSimple(text, initChar, decoderChar).intern();
	}

	/**
	 * The last char selects the decoder and initChar is its only key; the table must be built
	 * first because the lookup reads simpleDecoders.
	 */
	public static String decodeSimple(String text, char initChar, char decoderChar) {
		initTables();
		SimpleDecoder decoder;
		try {
			// A char index of 10 or more throws IndexOutOfBoundsException, and that becomes an
			// empty result.
			decoder = simpleDecoders.get(decoderChar);
		} catch (Exception e) {
			return "";
		}
		int currentSeed = seed;
		if (currentSeed * (increment + currentSeed) % modulus != 0) {
			seed = 23;
			remainder = fiftySixConstant();
		}
		try {
			// Exceptions from decoding, including an invalid code point passed to new String, also
			// yield "".
			return decoder.decode(text, initChar);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Adds charTable[pos % 46] XOR (2*decoderChar + pos*decoderKeyChar) to each character's step
	 * index. Its static fields shadow the outer class's fields of the same names.
	 */
	public static class XorCipherDecoder extends KeyedDecoder {
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;
		public static int seed = 98;

		public static int keyValue() {
			return 20;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int currentSeed = seed;
			if (currentSeed * (increment + currentSeed) % modulus != 0) {
				seed = keyValue();
				remainder = keyValue();
			}
			// dec has one slot per input char, and pos counts the characters the cursor returns.
			// The final new String reads the first pos entries as Unicode code points.
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				// The step is chosen per character, so characters in the same string can pass
				// through different index mappings.
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				// Position 47 reads entry 47 % 46 = 1, the same key as position 1.
				char key = getCharTable()[pos % getCharTable().length];
				// For decoderChar 10, decoderKeyChar 3 and pos 2, mixed is 10 + 10 + 6 = 26.
				int mixed = (int) decoderChar + (int) decoderChar + pos * (int) decoderKeyChar;
				if ((keyValue() + increment) * keyValue() % modulus != remainder) {
					remainder = 22;
				}
				// The offset is added in the step's index space, and nextIndex turns the result
				// back into the output code point.
				dec[pos] = step.nextIndex(check_char_index + (key ^ mixed));
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts charTable[pos % 46] XOR (pos*decoderKeyChar + decoderChar) from each character's
	 * step index.
	 */
	public static class SubtractXorDecoder extends KeyedDecoder {
		public static int seed = 34;
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;

		public static int keyValue() {
			return 68;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				char key = getCharTable()[pos % getCharTable().length];
				// For decoderChar 5, decoderKeyChar 3 and pos 2, the XOR operand is 6 + 5 = 11.
				dec[pos] = step.nextIndex(check_char_index - (key ^ (pos * (int) decoderKeyChar + (int) decoderChar)));
				int currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = keyValue();
					remainder = keyValue();
				}
				currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != remainder) {
					seed = keyValue();
					remainder = 88;
				}
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts (pos*decoderKeyChar) XOR decoderChar from each step index, without using the char
	 * table.
	 */
	public static class XorSubtractDecoder extends KeyedDecoder {
		public static int seed = 81;
		public static int remainder;
		public static int modulus = 2;

		public static int keyValue() {
			return 13;
		}

		public static int modulusValue() {
			return 1;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int value = keyValue();
				if (value * (modulusValue() + value) % modulus != 0) {
					seed = 84;
					remainder = 75;
				}
				int check_char_index = step.previousIndex(currChar);
				// Multiplication binds tighter than XOR: for pos 2, decoderKeyChar 3 and
				// decoderChar 5, the offset is (6 ^ 5) = 3.
				check_char_index = check_char_index - (pos * (int) decoderKeyChar ^ (int) decoderChar);
				dec[pos] = step.nextIndex(check_char_index);
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Adds decoderChar XOR (pos*decoderKeyChar), the same value XorSubtractDecoder subtracts for
	 * the same keys.
	 */
	public static class AddXorDecoder extends KeyedDecoder {
		public static int seed = 3;
		public static int increment = 1;
		public static int modulus = 2;

		public AddXorDecoder() {
		}

		public static int remainderValue() {
			return 0;
		}

		public static int keyValue() {
			return 39;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int currentSeed = seed;
			if ((increment + currentSeed) * currentSeed % modulus != remainderValue()) {
				seed = keyValue();
				increment = 56;
			}
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 5, decoderKeyChar 3 and pos 2, this adds 5 ^ 6 = 3.
				check_char_index = check_char_index + ((int) decoderChar ^ pos * (int) decoderKeyChar);
				dec[pos] = step.nextIndex(check_char_index);
				currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = 64;
					increment = keyValue();
				}
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * A single-key decoder that adds charTable[pos % 46] XOR (2*decoderKeyChar + pos) to each step
	 * index.
	 */
	public static class ByteMixDecoder extends SimpleDecoder {
		public static int seed = 46;
		public static int increment = 1;
		public static int remainder;
		public static int modulus = 2;

		public static int keyValue() {
			return 23;
		}

		public static int modulusValue() {
			return 2;
		}

		public static int offsetValue() {
			return 1;
		}

		@Override
		public String decode(String text, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			CharCursor chars = new CharCursor(text);
			while (chars.hasNext()) {
				int currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulusValue() != 0) {
					seed = 24;
					increment = 75;
					if ((24 + offsetValue()) * seed % modulus != remainder) {
						seed = keyValue();
						remainder = 46;
					}
				}
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				char key = getCharTable()[pos % getCharTable().length];
				// For decoderKeyChar 10 and pos 3, the table entry is XORed with 23.
				check_char_index = check_char_index + (key ^ ((int) decoderKeyChar + (int) decoderKeyChar + pos));
				dec[pos] = step.nextIndex(check_char_index);
				++pos;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts charTable[pos % 46] XOR (decoderChar + pos) from each step index.
	 */
	public static class SubtractDecoder extends SimpleDecoder {
		public static int seed = 40;
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;

		public SubtractDecoder() {
		}

		public static int offsetValue() {
			return 1;
		}

		public static int modulusValue() {
			return 2;
		}

		public static int keyValue() {
			return 11;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			CharCursor chars = new CharCursor(text);
			if ((keyValue() + offsetValue()) * keyValue() % modulusValue() != remainder) {
				seed = 18;
				remainder = keyValue();
			}
			int pos = 0;
			while (chars.hasNext()) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				int currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != remainder) {
					seed = keyValue();
					remainder = 24;
				}
				// The table entry is read again on every character, and only pos changes between
				// reads.
				check_char_index = check_char_index - (getCharTable()[pos % getCharTable().length] ^ ((int) decoderChar + pos));
				dec[pos] = step.nextIndex(check_char_index);
				++pos;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts decoderChar XOR pos from each step index; XorIndexDecoder adds the same value.
	 */
	public static class XorDecoder extends SimpleDecoder {
		public static int seed = 54;
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;

		public static int keyValue() {
			return 1;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			CharCursor chars = new CharCursor(text);
			// The state check runs before every end-of-input test, including the last one
			while (true) {
				int currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != remainder) {
					if (currentSeed * (keyValue() + currentSeed) % modulus != 0) {
						seed = 6;
						remainder = 67;
					}
					seed = 89;
					remainder = 20;
				}
				if (!chars.hasNext()) {
					return new String(dec, 0, pos);
				}
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 'A' (65) and pos 2, this subtracts 65 ^ 2 = 67.
				check_char_index = check_char_index - ((int) decoderChar ^ pos);
				dec[pos] = step.nextIndex(check_char_index);
				++pos;
			}
		}
	}

	/**
	 * Adds decoderChar XOR pos to each step index.
	 */
	public static class XorIndexDecoder extends SimpleDecoder {
		public static int seed = 55;
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;

		@Override
		public String decode(String text, char decoderChar) {
			int declen = text.length();
			int currentSeed = seed;
			if (currentSeed * (increment + currentSeed) % modulus != 0) {
				seed = 53;
				remainder = 55;
			}
			int[] dec = new int[declen];
			CharCursor chars = new CharCursor(text);
			int pos = 0;
			while (chars.hasNext()) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int index = step.previousIndex(currChar);
				currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != remainder) {
					seed = 68;
					remainder = 95;
				}
				// For decoderChar 'A' (65) and pos 2, the index grows by 67; at pos 0 it grows by
				// 65.
				index = index + ((int) decoderChar ^ pos);
				dec[pos] = step.nextIndex(index);
				++pos;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Adds decoderChar + pos + decoderKeyChar to each step index.
	 */
	public static class AddIndexDecoder extends KeyedDecoder {
		public static int seed = 77;
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;

		public static int keyValue() {
			return 1;
		}

		public static int modulusValue() {
			return 2;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			CharCursor chars = new CharCursor(text);
			int currentSeed = seed;
			if ((increment + currentSeed) * currentSeed % modulusValue() != remainder) {
				seed = keyValue();
				remainder = 92;
			}
			int pos = 0;
			while (chars.hasNext()) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != remainder) {
					seed = keyValue();
					remainder = keyValue();
				}
				// For decoderChar 10, decoderKeyChar 3 and pos 4, the index grows by 17.
				check_char_index = check_char_index + ((int) decoderChar + pos) + (int) decoderKeyChar;
				dec[pos] = step.nextIndex(check_char_index);
				++pos;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts decoderChar + pos + decoderKeyChar, the exact sum AddIndexDecoder adds.
	 */
	public static class SubtractOffsetDecoder extends KeyedDecoder {
		public static int seed = 22;
		public static int increment = 1;
		public static int modulus = 2;

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			CharCursor chars = new CharCursor(text);
			int currentSeed = seed;
			if (currentSeed * (increment + currentSeed) % modulus != 0) {
				seed = 78;
				increment = 98;
			}
			int pos = 0;
			while (chars.hasNext()) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 10, decoderKeyChar 3 and pos 4, the index shrinks by 17 and may
				// become negative; how a negative index maps back depends on nextIndex.
				check_char_index = check_char_index - ((int) decoderChar + pos) - (int) decoderKeyChar;
				dec[pos] = step.nextIndex(check_char_index);
				++pos;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Adds decoderChar + pos - decoderKeyChar to each step index.
	 */
	public static class AddKeyDecoder extends KeyedDecoder {
		public static int seed = 92;
		public static int increment = 1;
		public static int modulus = 2;
		public static int remainder;

		public AddKeyDecoder() {
		}

		public static int keyValue() {
			return 21;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			int currentSeed = seed;
			if ((increment + currentSeed) * currentSeed % modulus != remainder) {
				seed = 98;
				remainder = keyValue();
			}
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 10, decoderKeyChar 3 and pos 1, the index grows by 8; a key
				// larger than decoderChar + pos makes the offset negative.
				check_char_index = check_char_index + ((int) decoderChar + pos) - (int) decoderKeyChar;
				dec[pos] = step.nextIndex(check_char_index);
				currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = keyValue();
					increment = 31;
				}
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Applies the negation of AddKeyDecoder's offset: subtracts decoderChar + pos and adds
	 * decoderKeyChar.
	 */
	public static class SubtractKeyDecoder extends KeyedDecoder {
		public static int seed = 10;
		public static int remainder;
		public static int modulus = 2;
		public static int increment = 1;

		public static int offsetValue() {
			return 1;
		}

		public static int keyValue() {
			return 97;
		}

		@Override
		public String decode(String text, char decoderChar, char decoderKeyChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int check_char_index = step.previousIndex(currChar);
				if ((seed + offsetValue()) * seed % modulus != remainder) {
					seed = keyValue();
					remainder = keyValue();
				}
				// For decoderChar 10, decoderKeyChar 3 and pos 1, the index shrinks by 8.
				check_char_index = check_char_index - ((int) decoderChar + pos) + (int) decoderKeyChar;
				int decoded = step.nextIndex(check_char_index);
				int currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != remainder) {
					seed = 94;
					remainder = 69;
				}
				dec[pos] = decoded;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Decoder selected by index that takes two key characters.
	 */
	public abstract static class KeyedDecoder {
		/**
		 * decoderChar is the first key and decoderKeyChar the second; decodeKeyed supplies its
		 * initChar and decoderChar in that order.
		 */
		public abstract String decode(String text, char decoderChar, char decoderKeyChar);
	}

	/**
	 * Adds 3*decoderChar + pos to each step index.
	 */
	public static class MixedOffsetDecoder extends SimpleDecoder {
		public static int seed = 81;
		public static int increment = 1;
		public static int modulus = 2;

		public static int keyValue() {
			return 0;
		}

		public static int modulusValue() {
			return 2;
		}

		public static int replacementValue() {
			return 99;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int indexBase = step.previousIndex(currChar);
				int currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % modulus != keyValue()) {
					seed = 61;
					increment = replacementValue();
				}
				// For decoderChar 10 and pos 2, index is 32.
				int index = (int) decoderChar + (int) decoderChar + (int) decoderChar + pos;
				currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulusValue() != 0) {
					seed = 99;
					increment = replacementValue();
				}
				dec[pos] = step.nextIndex(indexBase + index);
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Adds 2*decoderChar + pos to each step index.
	 */
	public static class DoubleOffsetDecoder extends SimpleDecoder {
		public static int seed = 98;
		public static int remainder;
		public static int increment = 1;
		public static int modulus = 2;

		public static int keyValue() {
			return 2;
		}

		public static int replacementValue() {
			return 24;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int currentSeed = seed;
				if ((increment + currentSeed) * currentSeed % keyValue() != remainder) {
					seed = replacementValue();
					remainder = 36;
				}
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 10 and pos 2, the index grows by 22.
				check_char_index = check_char_index + ((int) decoderChar + (int) decoderChar + pos);
				int decoded = step.nextIndex(check_char_index);
				currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = replacementValue();
					remainder = 17;
				}
				dec[pos] = decoded;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Adds decoderChar + pos to each step index; no remainder operation is applied to the
	 * characters.
	 */
	public static class ModuloDecoder extends SimpleDecoder {
		public static int increment = 1;
		public static int modulus = 2;
		public static int seed = 77;

		public static int keyValue() {
			return 85;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			CharCursor chars = new CharCursor(text);
			int value = keyValue();
			if (value * (increment + value) % modulus != 0) {
				increment = keyValue();
			}
			int pos = 0;
			while (chars.hasNext()) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = 47;
					increment = 2;
				}
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 7 and pos 3, the index grows by 10.
				dec[pos] = step.nextIndex(check_char_index + ((int) decoderChar + pos));
				++pos;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts 3*decoderChar + pos, the offset MixedOffsetDecoder adds.
	 */
	public static class SubtractTripleDecoder extends SimpleDecoder {
		public static int seed = 10;
		public static int increment = 1;
		public static int modulus = 2;

		public static int keyValue() {
			return 94;
		}

		@Override
		public String decode(String text, char decoderChar)
		{
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos)
			{
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = 53;
					increment = 3;
				}
				int check_char_index = step.previousIndex(currChar);
				// For decoderChar 10 and pos 2, the index shrinks by 32.
				check_char_index = check_char_index - ((int) decoderChar + (int) decoderChar + (int) decoderChar + pos);
				int decoded = step.nextIndex(check_char_index);
				currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = keyValue();
					increment = 20;
				}
				dec[pos] = decoded;
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Subtracts 2*decoderChar + pos, the offset DoubleOffsetDecoder adds.
	 */
	public static class TerminatingDecoder extends SimpleDecoder {
		public static int increment = 1;
		public static int modulus = 2;
		public static int seed = 31;
		public static int remainder;

		public static int keyValue() {
			return 62;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int index = step.previousIndex(currChar);
				int value = keyValue();
				if (value * (increment + value) % modulus != 0) {
					increment = keyValue();
				}
				int indexBase = index - ((int) decoderChar + (int) decoderChar + pos);
				dec[pos] = step.nextIndex(indexBase);
			}
			// The result is built before the trailing guard, so the guard cannot alter it.
			String tmp = new String(dec, 0, pos);
			int currentSeed = seed;
			if ((increment + currentSeed) * currentSeed % modulus != remainder) {
				seed = 51;
				remainder = 66;
			}
			return tmp;
		}
	}

	/**
	 * Subtracts decoderChar + pos, the offset ModuloDecoder adds.
	 */
	public static class ShiftDecoder extends SimpleDecoder {
		public static int seed = 26;
		public static int increment = 1;
		public static int modulus = 2;
		public static int remainder;

		public static int keyValue() {
			return 55;
		}

		public static int modulusValue() {
			return 1;
		}

		@Override
		public String decode(String text, char decoderChar) {
			int[] dec = new int[text.length()];
			int pos = 0;
			for (CharCursor chars = new CharCursor(text); chars.hasNext(); ++pos) {
				int currChar = chars.nextChar();
				CodecStep step = CodecStep.select(currChar);
				int currentSeed = seed;
				if (currentSeed * (increment + currentSeed) % modulus != 0) {
					seed = keyValue();
					increment = keyValue();
				}
				// For decoderChar 7 and pos 3, the index shrinks by 10.
				int indexBase = step.previousIndex(currChar) - ((int) decoderChar + pos);
				dec[pos] = step.nextIndex(indexBase);
				if ((seed + modulusValue()) * seed % modulus != remainder) {
					seed = 11;
					remainder = keyValue();
				}
			}
			return new String(dec, 0, pos);
		}
	}

	/**
	 * Decoder selected by index that takes one key character.
	 */
	public abstract static class SimpleDecoder
	{
		/**
		 * decoderChar is the only key; decodeSimple passes its initChar here after using its own
		 * decoderChar to pick the decoder.
		 */
		public abstract String decode(String text, char decoderChar);
	}

	// Other names callers use for the two decoders.
	public static String decode(String text, char initChar, char decoderChar) {
		// Two chars means a single-key decode: initChar is the key and decoderChar picks the
		// decoder, and the result is interned.
		return decodeSimpleInterned(text, initChar, decoderChar);
	}

	/**
	 * Same behaviour as decode; the name counts the two char arguments.
	 */
	public static String decodeTwoKey(String text, char initChar, char decoderChar) {
		return decodeSimpleInterned(text, initChar, decoderChar);
	}

	/**
	 * Same behaviour as decode.
	 */
	public static String decodeWithTwoKeys(String text, char initChar, char decoderChar) {
		return decodeSimpleInterned(text, initChar, decoderChar);
	}

	/**
	 * Three chars means a two-key decode: initChar and decoderChar are keys and decoderCharSec
	 * picks the decoder.
	 */
	public static String decodeThreeKey(String text, char initChar, char decoderChar, char decoderCharSec) {
		return decodeKeyedInterned(text, initChar, decoderChar, decoderCharSec);
	}

	/**
	 * Same behaviour as decodeThreeKey, with an interned result.
	 */
	public static String decodeWithThreeKeys(String text, char initChar, char decoderChar, char decoderCharSec) {
		return decodeKeyedInterned(text, initChar, decoderChar, decoderCharSec);
	}

	/**
	 * Same behaviour as decodeThreeKey.
	 */
	public static String decodeExtended(String text, char initChar, char decoderChar, char decoderCharSec) {
		return decodeKeyedInterned(text, initChar, decoderChar, decoderCharSec);
	}
}
