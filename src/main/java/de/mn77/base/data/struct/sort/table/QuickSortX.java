/*
 * Quicksort for table rows that swaps rows in place: each partition compares rows by the column
 * order against the row at index right, moves ol and or inward past rows already on the correct
 * side, swaps the pair they stop at, and then recurses into both sides.
 */
package de.mn77.base.data.struct.sort.table;

import de.mn77.base.data.struct.sort.I_TableSort;
import de.mn77.base.data.struct.sort.U_Sort;

public class QuickSortX extends A_SortAlgoX {

	@Override
	protected void pSortImpl( final I_TableSort<?> table, final int[] columnOrder ) {
		if( table.size() > 0 ) this.part( 0, table.size() - 1, table, columnOrder );
	}

	private void part( final int left, final int right, final I_TableSort<?> table, final int[] columnOrder ) {
		if( left >= right ) return;
		int m = right, ol = left, or = right;
		while( ol <= or ) {
			while( U_Sort.relation( table, m, ol, columnOrder ) > 0 ) ol++;
			while( U_Sort.relation( table, m, or, columnOrder ) < 0 ) or--;
			if( ol <= or ) {
				if( ol < or ) table.exchange( ol, or );
				ol++;
				or--;
			}
		}
		if( ol > left ) this.part( left, or, table, columnOrder );
		if( right > or ) this.part( ol, right, table, columnOrder );
	}

}
