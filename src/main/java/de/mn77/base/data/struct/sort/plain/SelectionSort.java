/*
 * Selection sort: for each position it scans the rest for the row that sorts first in the
 * requested direction and swaps it into place.
 */
package de.mn77.base.data.struct.sort.plain;

import de.mn77.base.data.struct.sort.I_Sortable;
import de.mn77.base.data.struct.sort.U_Sort;

public class SelectionSort extends A_SortAlgo {

	@Override
	protected void pSortImpl( final I_Sortable<?> list, final boolean desc ) {
		for( int l = 0; l < list.size() - 1; l++ ) {
			int smallest = l;
			for( int m = l + 1; m < list.size(); m++ )
				if( U_Sort.isHeavier( list, smallest, m, desc ) ) smallest = m;
			if( l != smallest ) list.exchange( smallest, l );
		}
	}

}
