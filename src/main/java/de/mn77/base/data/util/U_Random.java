/*
 * Builds a random order of a whole int range: it lists every value, shuffles them with
 * Collections.shuffle, and converts the list to an int array.
 */
package de.mn77.base.data.util;

import java.util.Collections;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.struct.SimpleList;

public class U_Random {

	private U_Random() {}


	/**
	 * @return Every int from min to max once, in random order.
	 */
	public static int[] getIntArraySet(final int min, final int max) {
		final SimpleList<Integer> list = new SimpleList<>();
		// e.g. 1 to 3 may give {2, 3, 1}; when min is greater than max, the result is an empty
		// array.
		for(int i = min; i <= max; i++)
			list.add(i);
		Collections.shuffle(list);
		return ConvertSequence.toIntArray(list);
	}

}
