/*
 * Merge sort that moves no elements while sorting: it sorts an array of row indexes by comparing
 * the rows they point to, then applies that order once with sortLike.
 */
package de.mn77.base.data.struct.sort.plain;

import de.mn77.base.data.struct.sort.I_Sortable;
import de.mn77.base.data.struct.sort.U_Sort;

public class MergeSort extends A_SortAlgo {

	@Override
	protected void pSortImpl( final I_Sortable<?> list, final boolean desc ) {
		if( list.size() <= 1 ) return;
		int len = list.size();
		int[] dat = new int[len];
		for( int i = 0; i < len; i++ ) dat[i] = i;
		this.part( list, desc, dat, 0, len - 1 );
		list.sortLike( dat );
	}

	private void part( final I_Sortable<?> s, final boolean desc, final int[] dat, final int left, final int right ) {
		if( left == right ) return;
		int len = right - left + 1;
		if( len > 2 ) {
			int part = len / 2;
			// The left half takes the extra element, e.g. left 0 and right 3 give halves 0..2 and
			// 3..3.
			int l1 = left, r1 = left + part, l2 = r1 + 1, r2 = right;
			this.part( s, desc, dat, l1, r1 );
			this.part( s, desc, dat, l2, r2 );
			int p1 = l1, p2 = l2, pi = 0;
			int[] tmp = new int[len];
			while( p1 <= r1 || p2 <= r2 ) {
				int idx1 = p1 > r1 ? -1 : dat[p1], idx2 = p2 > r2 ? -1 : dat[p2];
				// An exhausted side forces a take from the other; on ties the left index is taken
				// first, keeping equal rows in their prior order.
				int rel = p1 > r1 ? 1 : p2 > r2 ? -1 : U_Sort.relation( s, idx1, idx2, desc );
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
			if( U_Sort.relation( s, leftIdx, rightIdx, desc ) > 0 ) {
				dat[left] = rightIdx;
				dat[right] = leftIdx;
			}
		}
	}

}
