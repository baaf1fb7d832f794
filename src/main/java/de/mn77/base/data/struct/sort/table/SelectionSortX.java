/*
 * Selection sort for tables: for each position it scans later rows for the one that sorts first by
 * the column order and swaps it into place.
 */
package de.mn77.base.data.struct.sort.table;

import de.mn77.base.data.struct.sort.I_TableSort;
import de.mn77.base.data.struct.sort.U_Sort;

public class SelectionSortX extends A_SortAlgoX {

	@Override
	protected void pSortImpl( final I_TableSort<?> table, final int[] columnOrder ) {
		for( int l = 0; l < table.size() - 1; l++ ) {
			int smallest = l;
			for( int m = l + 1; m < table.size(); m++ )
				if( U_Sort.isHeavier( table, smallest, m, columnOrder ) ) smallest = m;
			if( l != smallest ) table.exchange( smallest, l );
		}
	}

}
