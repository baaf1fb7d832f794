/*
 * Checks the Sort facade and the plain and table sort algorithms against Arrays.sort as the
 * reference. Helpers build an IntList, or a two-column TypeTable2 whose second column tags each
 * row with its original index as "r"+i. After a table sort, those tags show whether rows moved as
 * whole units and how equal keys were ordered. A timed run over 300 values drawn from 0..4 guards
 * quick sort against stalling on many duplicates.
 */
package de.mn77.base.data.struct.sort;

import static org.junit.jupiter.api.Assertions.*;

import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.sort.plain.*;
import de.mn77.base.data.struct.sort.table.*;
import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.error.Err_Runtime;

import java.time.Duration;
import java.util.*;
import org.junit.jupiter.api.Test;

class SortTest {

	/**
	 * 30 values in 0..9 with several repeats of each, including three zeros, to exercise equal-key
	 * handling.
	 */
	private static final int[] VALUES = {5, 3, 9, 3, 0, 7, 5, 1, 9, 2, 8, 3, 6, 0, 4, 4, 7, 1, 2, 9, 5, 6, 8, 0, 3, 1, 7, 2, 6, 4};


	private static IntList intList(final int... values) {
		final IntList list = new IntList();
		for(final int v : values)
			list.add(v);
		return list;
	}

	/**
	 * Clones so the caller's array is untouched, then reverses in place by swapping mirrored
	 * pairs. With an odd length the middle element stays put.
	 */
	private static int[] sorted(final int[] values, final boolean desc) {
		final int[] result = values.clone();
		Arrays.sort(result);
		if(desc)
			for(int i = 0; i < result.length / 2; i++) {
				final int temp = result[i];
				result[i] = result[result.length - 1 - i];
				result[result.length - 1 - i] = temp;
			}
		return result;
	}

	/**
	 * Row i holds (values[i], "r"+i), so for table(2, 1) the rows are (2,"r0") and (1,"r1").
	 */
	private static TypeTable2<Integer, String> table(final int... values) {
		final TypeTable2<Integer, String> table = new TypeTable2<>(Integer.class, String.class);
		for(int i = 0; i < values.length; i++)
			table.add(values[i], "r" + i);
		return table;
	}

	@Test
	void list() {
		final List<Integer> list = new ArrayList<>(List.of(3, 1, 2));
		Sort.list(list, false);
		assertEquals(List.of(1, 2, 3), list);
		Sort.list(list, true);
		assertEquals(List.of(3, 2, 1), list);
		// reverse flips the current order rather than sorting again.
		Sort.reverse(list);
		assertEquals(List.of(1, 2, 3), list);
	}

	@Test
	void sortable() {
		for(final int[] values : new int[][] {{4, 1, 3, 1, 2}, VALUES})
			for(final boolean desc : new boolean[] {false, true}) {
				final IntList list = SortTest.intList(values);
				Sort.sortable(list, desc);
				assertArrayEquals(SortTest.sorted(values, desc), list.toArray());
			}
		final IntList list = SortTest.intList(VALUES);
		Sort.sortableRandom(list);
		// Random order is checked only as a permutation, so both sides are sorted before the
		// comparison.
		assertArrayEquals(SortTest.sorted(VALUES, false), SortTest.sorted(list.toArray(), false));
		final IntList one = SortTest.intList(7);
		Sort.sortableRandom(one);
		assertArrayEquals(new int[] {7}, one.toArray());
	}

	@Test
	void table() {
		final TypeTable2<Integer, String> small = SortTest.table(2, 1, 2, 1);
		// Columns are 1-based and a negative number sorts that column descending. Keys 2,1,2,1
		// sort ascending on column 1, and each tie is ordered by column 2 descending. That gives
		// r3 before r1 and r2 before r0.
		Sort.table(small, 1, -2);
		assertEquals(List.of("r3", "r1", "r2", "r0"), small.getColumn1());
		assertEquals(List.of(1, 1, 2, 2), small.getColumn0());
		final TypeTable2<Integer, String> big = SortTest.table(VALUES);
		// The three zero rows come out as r13, r23, r4. This is the text order of the tags,
		// matching ties decided by column 2 compared as strings.
		Sort.table(big);
		assertEquals(List.of(0, 0, 0, 1), big.getColumn0().subList(0, 4));
		assertEquals(List.of("r13", "r23", "r4"), big.getColumn1().subList(0, 3));
		// Column 0 and column 3 are both rejected, so only 1..2 are valid for this two-column
		// table.
		assertThrows(Err_Runtime.class, () -> Sort.table(small, 0));
		assertThrows(Err_Runtime.class, () -> Sort.table(small, 3));
	}

	@Test
	void algorithms() {
		// Each plain algorithm sorts the IntList in place in both directions.
		for(final A_SortAlgo algo : new A_SortAlgo[] {new GnomeSort(), new MergeSort(), new QuickSort(), new SelectionSort()})
			for(final boolean desc : new boolean[] {false, true}) {
				final IntList list = SortTest.intList(VALUES);
				algo.sort(list, desc);
				assertArrayEquals(SortTest.sorted(VALUES, desc), list.toArray(), algo + " " + desc);
			}
		// For table algorithms, 1 means ascending and -1 descending. The tag's number must index
		// VALUES to the key now in the same row, which proves rows moved intact.
		for(final A_SortAlgoX algo : new A_SortAlgoX[] {new GnomeSortX(), new MergeSortX(), new QuickSortX(), new SelectionSortX()})
			for(final int order : new int[] {1, -1}) {
				final TypeTable2<Integer, String> table = SortTest.table(VALUES);
				algo.sort(table, order);
				final int[] result = table.getColumn0().stream().mapToInt(i -> i).toArray();
				assertArrayEquals(SortTest.sorted(VALUES, order < 0), result, algo + " " + order);
				for(int row = 0; row < VALUES.length; row++)
					assertEquals(VALUES[Integer.parseInt(table.getColumn1().get(row).substring(1))], result[row]);
			}

		// Seed 1 makes the 300 values repeatable. The preemptive timeout runs the block in another
		// thread and aborts it after 10 seconds.
		final int[] many = new Random(1).ints(300, 0, 5).toArray();
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			final IntList list = SortTest.intList(many);
			new QuickSort().sort(list, false);
			assertArrayEquals(SortTest.sorted(many, false), list.toArray());
			final TypeTable2<Integer, String> table = SortTest.table(many);
			new QuickSortX().sort(table, -1);
			// Sorted descending, the largest possible value 4 comes first and 0 last.
			assertEquals(4, table.getColumn0().get(0));
			assertEquals(0, table.getColumn0().get(299));
		});
	}

	@Test
	void relation() {
		final TypeTable2<Integer, String> table = SortTest.table(1, 2, 1);
		// Rows 0 and 1 hold keys 1 and 2. Sign 1 gives -1 and sign -1 gives 1, so the sign inverts
		// the comparison.
		assertEquals(1, U_Sort.relation(table, 0, 1, -1));
		assertEquals(-1, U_Sort.relation(table, 0, 1, 1));
		assertEquals(0, U_Sort.relation(table, 0, 2, 1));
		// Rows 0 and 2 tie on column 1. Adding column 2 compares "r0" with "r2", giving -1.
		assertEquals(-1, U_Sort.relation(table, 0, 2, 1, 2));
		assertFalse(U_Sort.isHeavier(table, 0, 2, 1));
		// On an IntList, equal values compare as 0 even with the descending flag.
		assertEquals(0, U_Sort.relation(SortTest.intList(3, 3), 0, 1, true));
	}

}
