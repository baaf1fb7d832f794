/*
 * Gnome sort over table rows by the given column order: it walks forward while adjacent rows are
 * in order, and swaps and steps back one place when they are not.
 */
package de.mn77.base.data.struct.sort.table;

import de.mn77.base.data.struct.sort.I_TableSort;
import de.mn77.base.data.struct.sort.U_Sort;

public class GnomeSortX extends A_SortAlgoX {

	@Override
	protected void pSortImpl( final I_TableSort<?> table, final int[] columnOrder ) {
		int top = 0;
		final int size = table.size();
		while( top < size - 1 )
			if( U_Sort.isHeavier( table, top, top + 1, columnOrder ) ) {
				table.exchange( top, top + 1 );
				if( top > 0 ) top--;
			}
			else
				top++;
	}

}
