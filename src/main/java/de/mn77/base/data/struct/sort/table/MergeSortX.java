/*
 * Merge sort for table rows that moves no rows while sorting: it sorts an array of row indexes
 * using the column order, then reorders the table once with sortLike.
 */
package de.mn77.base.data.struct.sort.table;

import de.mn77.base.data.struct.sort.I_TableSort;
import de.mn77.base.data.struct.sort.U_Sort;

public class MergeSortX extends A_SortAlgoX {

	@Override
	protected void pSortImpl( final I_TableSort<?> table, final int[] columnOrder ) {
		// A single row still passes through part, which returns at once, and sortLike with the
		// array {0}.
		if( table.size() > 0 ) {
			int len = table.size();
			int[] dat = new int[len];
			for( int i = 0; i < len; i++ ) dat[i] = i;
			this.part( table, columnOrder, dat, 0, len - 1 );
			table.sortLike( dat );
		}
	}

	private void part( final I_TableSort<?> table, final int[] columnOrder, final int[] dat, final int left, final int right ) {
		if( left == right ) return;
		int len = right - left + 1;
		if( len > 2 ) {
			int part = len / 2;
			// The left half takes the extra element, e.g. left 0 and right 4 give halves 0..2 and
			// 3..4.
			int l1 = left, r1 = left + part, l2 = r1 + 1, r2 = right;
			this.part( table, columnOrder, dat, l1, r1 );
			this.part( table, columnOrder, dat, l2, r2 );
			int p1 = l1, p2 = l2, pi = 0;
			int[] tmp = new int[len];
			while( p1 <= r1 || p2 <= r2 ) {
				int idx1 = p1 > r1 ? -1 : dat[p1], idx2 = p2 > r2 ? -1 : dat[p2];
				// An exhausted side forces a take from the other; on ties the left index is taken
				// first, so rows equal in all order columns keep their prior order.
				int rel = p1 > r1 ? 1 : p2 > r2 ? -1 : U_Sort.relation( table, idx1, idx2, columnOrder );
				if( rel > 0 ) {
					tmp[pi] = idx2;
					p2++;
				} else {
					tmp[pi] = idx1;
					p1++;
				}
				pi++;
			}
			for( int i = 0; i < len; i++ ) dat[left + i] = tmp[i];
		} else {
			int leftIdx = dat[left], rightIdx = dat[right];
			if( U_Sort.relation( table, leftIdx, rightIdx, columnOrder ) > 0 ) {
				dat[left] = rightIdx;
				dat[right] = leftIdx;
			}
		}
	}

}
