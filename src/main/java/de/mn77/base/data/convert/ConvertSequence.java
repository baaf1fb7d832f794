/*
 * Turns collections and iterables into typed arrays, int arrays, integer lists and delimited
 * strings. toArray(List) finds a common element class and passes it to toArray(Class, Collection).
 * That method creates the array through U_Array.newArray, or as a plain Object[] when no type is
 * known.
 */
package de.mn77.base.data.convert;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.util.U_Array;
import de.mn77.base.error.Err;

import java.util.Collection;
import java.util.List;

public class ConvertSequence {

	public static <T> String linesToString(final Iterable<String> data, final boolean nlBefore, final boolean nlAfter) {
		final StringBuilder sb = new StringBuilder();
		// A newline goes only between lines. The optional leading and trailing newlines are added
		// only when there is at least one line, so empty input gives "".
		boolean hasLines = false;
		for(final String s : data) {
			if(!hasLines)
				hasLines = true;
			else
				sb.append('\n');
			sb.append(s);
		}

		if(hasLines) {
			if(nlBefore) sb.insert(0, '\n');
			if(nlAfter) sb.append('\n');
		}

		return sb.toString();
	}

	public static <T> T[] toArray(final Class<T> type, final Collection<T> list) {
		// A null list is rejected before the array is sized.
		Err.ifNull(list);
		Object[] result = null;
		if(type == null)
			result = new Object[list.size()];
		else
			result = U_Array.newArray(type, list.size());
		int i = 0;
		for(final T t : list) {
			result[i] = t;
			i++;
		}
		return (T[])result;
	}

	// Array is returned, also if list is empty. Its type is the nearest class that all elements share.
	public static <T> T[] toArray(final List<T> list) {
		// Starts from the first element's class and climbs superclasses until every non-null
		// element fits; for example, Integer and Double meet at Number. Only superclasses are
		// tried, so a shared interface is not found. An empty list or a null first element leaves
		// the type null, which gives an Object[].
		Class<?> type = list.size() == 0 || list.get(0) == null ? null : list.get(0).getClass();
		for(final T t : list)
			while(t != null && type != null && !type.isInstance(t))
				type = type.getSuperclass();
		return ConvertSequence.toArray((Class<T>)type, list);
	}

	public static <T> String toIdent(final String delimiter, final Iterable<T> list) {
		String result = "";
		boolean first = true;
		for(final T t : list) {
			// Elements go through toStringIdent, so ("a", 2L) with ", " gives "a" in quotes
			// followed by ", 2l".
			result += (first ? "" : delimiter) + ConvertObject.toStringIdent(t);
			first = false;
		}
		return result;
	}

	public static int[] toIntArray(final Iterable<Integer> numbers) {
		final IntList result = new IntList();
		for(final Integer num : numbers)
			result.add(num);
		return result.toArray();
	}

	public static int[] toIntArray(final List<Integer> numbers) {
		final int[] result = new int[numbers.size()];
		for(int i = 0; i < numbers.size(); i++)
			result[i] = numbers.get(i);
		return result;
	}

	public static SimpleList<Integer> toListInt(final Iterable<?> numbers) {
		final SimpleList<Integer> result = new SimpleList<>();
		// Values that are not Integer are parsed from their string form, so "12" or a Long 12 both
		// give 12. Text that is not a whole number throws NumberFormatException.
		for(final Object o : numbers)
			if(o instanceof Integer)
				result.add((Integer)o);
			else
				result.add(Integer.parseInt("" + o));
		return result;
	}

	public static <T> String toString(final char delimiter, final Iterable<T> list) {
		final StringBuilder sb = new StringBuilder();
		boolean first = true;
		for(final T t : list) {
			if(first)
				first = false;
			else
				sb.append(delimiter);
			// StringBuilder writes a null element as "null". The String-delimiter overload below
			// skips nulls instead and leaves an empty field.
			sb.append(t);
		}
		return sb.toString();
	}

	public static <T> String toString(final String delimiter, final Iterable<T> list) {
		final StringBuilder sb = new StringBuilder();
		boolean first = true;
		for(final T t : list) {
			if(first)
				first = false;
			else
				sb.append(delimiter);
			if(t != null) sb.append(t.toString());
		}
		return sb.toString();
	}

}
