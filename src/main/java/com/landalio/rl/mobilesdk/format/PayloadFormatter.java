/*
 * Keeps a primary and a secondary count for each of the 21 indices 0 to 20, and turns them into a
 * two-element JSON report of the indices, or their labels from getLabel, that reach a minimum.
 * Callers fill the counts through the arrays the getters return, then call buildReport. The static
 * fields modulus, checkValue, addend and multiplier are shared by all instances and by the
 * arithmetic checks in the static initializer, buildReport, getSecondaryCounts and getLabel.
 */
package com.landalio.rl.mobilesdk.format;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;

import org.json.JSONArray;

/**
 * Builds a compact report of the indices, or their labels, whose counts reach a minimum.
 */
@Deprecated
public class PayloadFormatter {

	/**
	 * Lists every index 0 to 20 once, in ascending order; buildReport walks it, and its length,
	 * 21, sizes both count arrays, so index k is position k in each.
	 */
	public static final int[] allIndices = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
			11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
	/**
	 * Per-instance counts indexed by index value; writing to an index outside 0 to 20 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int[] secondaryCounts = new int[allIndices.length],
			primaryCounts = new int[allIndices.length];

	@SuppressWarnings("FieldCanBeLocal")
	public static int modulus, checkValue, addend, multiplier;

	static {// <initializers>
		{// initializes the check values
			modulus = 96 + 1;
			addend = 1;
			multiplier = 2;
			// With modulus 97 and addend 1, tmp is 98 * 97 = 9506, and 9506 % 2 is 0, equal to
			// checkValue's default of 0, so the block below is skipped and modulus stays 97.
			int tmp = (addend + modulus) * modulus;
			if (tmp % divisorValue() != checkValue) {// never true while the
														// divisor is 2 and
														// checkValue is 0
				modulus = 18 + 59;
				checkValue = resetValue();
			}
		}
	}// </initializers>

	/**
	 * New int arrays already hold zeros, so after these loops every count still starts at 0.
	 */
	public PayloadFormatter() {
		for (int i = 0; i < secondaryCounts.length; ++i) {
			secondaryCounts[i] = 0;
		}

		//noinspection ForLoopReplaceableByForEach
		for (int i = 0; i < primaryCounts.length; ++i) {
			primaryCounts[i] = 0;
		}
	}

	public static int resetValue() {
		return 31;
	}

	public static int divisorValue() {
		return 2;
	}

	/**
	 * Returns the primary and the secondary compact arrays.
	 *
	 * @param minimum
	 *            the count an index has to reach to be reported.
	 * @param numericIds
	 *            whether indices are reported instead of their labels.
	 */
	public JSONArray buildReport(final int minimum, final boolean numericIds) {
		// Both lists are filled in allIndices order, so the indices or labels in each appear in
		// ascending index order.
		final JSONArray secondaryCompact = new JSONArray();
		final JSONArray primaryCompact = new JSONArray();
		for (int k : allIndices) {
			// An index whose primary count alone reaches minimum goes only to the primary list,
			// and its secondary count is not checked; with minimum 0 and non-negative counts,
			// every index lands here.
			if (primaryCounts[k] >= minimum) {
				if (numericIds)
					primaryCompact.put(k);
				else
					primaryCompact.put(getLabel(k));
			} else {
				// Reached only when the primary count is below minimum; the index then goes only
				// to the secondary list.
				if (secondaryCounts[k] >= minimum) {
					if (numericIds)
						secondaryCompact.put(k);
					else
						secondaryCompact.put(getLabel(k));
				} else if (primaryCounts[k] + secondaryCounts[k] >= minimum) {
					// Neither count alone reaches minimum but their sum does, so the index goes
					// into both lists. For example, minimum 3 with primary 2 and secondary 1 gives
					// 2 + 1 = 3. An index whose sum stays below minimum is left out of both.
					if (numericIds) {
						secondaryCompact.put(k);
						// (1 + 97) * 97 % 2 is 0, equal to checkValue, so modulus and checkValue
						// keep their values unless other code has changed them.
						if((addend+modulus)*modulus%multiplier!=checkValue){
							modulus = resetValue();
							checkValue = resetValue();
						}
						primaryCompact.put(k);
					} else {
						secondaryCompact.put(getLabel(k));
						primaryCompact.put(getLabel(k));
					}
				}
			}
		}

		// The result is always [primary, secondary], and either list may be empty.
		final JSONArray compact = new JSONArray();
		compact.put(primaryCompact);
		compact.put(secondaryCompact);
		return compact;
	}

	/**
	 * Returns the instance's own array, not a copy, so a caller's writes change the counts that
	 * buildReport reads.
	 */
	public int[] getSecondaryCounts() {
		if ((addend + modulus) * modulus % multiplier != checkValue) {
			modulus = resetValue();
			checkValue = resetValue();
		}

		return secondaryCounts;
	}

	/**
	 * Like getSecondaryCounts, hands out the live array itself.
	 */
	public int[] getPrimaryCounts() {
		return this.primaryCounts;
	}

	/**
	 * Maps each index 0 to 20 to the string StringDecoder builds from an empty input and two or
	 * three char keys. Each key is a generator's output XORed with a constant, and the keys are
	 * recomputed on every call.
	 */
	public final String getLabel(int index) {
		switch (index) {
		case 16:
			return StringDecoder.decodeWithTwoKeys("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2273), (char) (RandomState.getSeed() ^ 0x75437913));
		case 15:
			return StringDecoder.decodeWithTwoKeys("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a89), (char) (0x1b9e22bc ^ SplitMixRandom.nextOutput()));
		case 14:
			return StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.seedValue() ^ 0x9f77341f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a01), (char) (SeedGenerator.seedValue() ^ 0x9f77343e));
		case 17:
			return StringDecoder.decodeWithTwoKeys("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22e2), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f));

		case 3:
			return StringDecoder.decodeWithTwoKeys("", (char) (RandomState.getSeed() ^ 0x75437995), (char) (XorShiftRandom.seedValue() ^ 0xccf02a96));
		case 13:
			return StringDecoder.decodeWithTwoKeys("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ad2), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6));
		case 6:
			return StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d8), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e225a), (char) (SeedGenerator.seedValue() ^ 0x9f77343c));

		case 12:
			return StringDecoder.decodeWithThreeKeys("", (char) (XorShiftRandom.seedValue() ^ 0xccf02af1), (char) (RandomState.getSeed() ^ 0x75437934), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba));
		case 0:
			return StringDecoder.decodeWithThreeKeys("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a92), (char) (XorShiftRandom.seedValue() ^ 0xccf02aa5), (char) (RandomState.getSeed() ^ 0x75437911));

		case 19:
			return StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.seedValue() ^ 0x9f77341d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2227), (char) (RandomState.getSeed() ^ 0x75437917));
		case 18:
			return StringDecoder.decodeWithTwoKeys("", (char) (RandomState.getSeed() ^ 0x754379c0), (char) (SeedGenerator.seedValue() ^ 0x9f77343f));
		case 8:
			return StringDecoder.decodeWithThreeKeys("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2272), (char) (RandomState.getSeed() ^ 0x7543799f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8));
		case 2: {
			// The key is taken before the check below, which leaves modulus and checkValue alone
			// while modulus * (addend + modulus) is even, as it is for 97.
			int key = SplitMixRandom.nextOutput() ^ 0x1b9e22de;
			if (modulus * (addend + modulus) % multiplier != 0) {
				modulus = resetValue();
				checkValue = resetValue();
			}
			return StringDecoder.decodeWithTwoKeys("", (char) key, (char) (SeedGenerator.seedValue() ^ 0x9f773433));
		}

		case 10:
			return StringDecoder.decodeWithTwoKeys("", (char) (RandomState.getSeed() ^ 0x7543792c), (char) (RandomState.getSeed() ^ 0x7543791c));
		case 11:
			return StringDecoder.decodeWithTwoKeys("", (char) (RandomState.getSeed() ^ 0x7543793c), (char) (RandomState.getSeed() ^ 0x75437916));
		case 20:
			return StringDecoder.decodeWithThreeKeys("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2255), (char) (XorShiftRandom.seedValue() ^ 0xccf02aa3), (char) (RandomState.getSeed() ^ 0x75437914));
		case 1:
			return StringDecoder.decodeWithTwoKeys("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ad8), (char) (0x1b9e22bc ^ SplitMixRandom.nextOutput()));

		case 5:
			return StringDecoder.decodeWithTwoKeys("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e224c), (char) (SeedGenerator.seedValue() ^ 0x9f773438));
		case 4:
			return StringDecoder.decodeWithTwoKeys("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e221a), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e));
		case 7:
			return StringDecoder.decodeWithThreeKeys("", (char) (RandomState.getSeed() ^ 0x7543795c), (char) (SeedGenerator.seedValue() ^ 0x9f773468), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be));

		case 9:
			return StringDecoder.decodeWithThreeKeys("", (char) (RandomState.getSeed() ^ 0x7543797c), (char) (SeedGenerator.seedValue() ^ 0x9f773420), (char) (0x1b9e22bc ^ SplitMixRandom.nextOutput()));

		// Not reached from buildReport, which passes only 0 to 20.
		default:
			return null;
		}
	}

}
