/*
 * Gnome sort over an I_Sortable: it walks forward while adjacent pairs are in order, and swaps and
 * steps back one place when they are not.
 */
package de.mn77.base.data.struct.sort.plain;

import de.mn77.base.data.struct.sort.I_Sortable;
import de.mn77.base.data.struct.sort.U_Sort;

public class GnomeSort extends A_SortAlgo {

	@Override
	protected void pSortImpl( final I_Sortable<?> list, final boolean desc ) {
		int top = 0;
		final int size = list.size();
		while( top < size - 1 )
			if( U_Sort.isHeavier( list, top, top + 1, desc ) ) {
				list.exchange( top, top + 1 );
				if( top > 0 ) top--;
			}
			else
				top++;
	}

}
