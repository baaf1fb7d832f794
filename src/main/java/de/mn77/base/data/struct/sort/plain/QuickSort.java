/*
 * Quicksort that swaps elements in place: each partition compares rows against the row at index
 * right, moves ol past rows that sort before it and or past rows that sort after it, then swaps
 * and recurses into both sides.
 */
package de.mn77.base.data.struct.sort.plain;

import de.mn77.base.data.struct.sort.I_Sortable;
import de.mn77.base.data.struct.sort.U_Sort;

public class QuickSort extends A_SortAlgo {

	@Override
	protected void pSortImpl( final I_Sortable<?> list, final boolean desc ) {
		if( list.size() > 0 ) this.part( 0, list.size() - 1, list, desc );
	}

	private void part( final int left, final int right, final I_Sortable<?> tab, final boolean desc ) {
		if( left >= right ) return;
		int m = right, ol = left, or = right;
		while( ol <= or ) {
			while( U_Sort.relation( tab, m, ol, desc ) > 0 ) ol++;
			while( U_Sort.relation( tab, m, or, desc ) < 0 ) or--;
			if( ol <= or ) {
				if( ol < or ) tab.exchange( ol, or );
				ol++;
				or--;
			}
		}
		if( ol > left ) this.part( left, or, tab, desc );
		if( right > or ) this.part( ol, right, tab, desc );
	}

}
