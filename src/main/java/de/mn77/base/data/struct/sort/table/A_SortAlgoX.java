/*
 * Template for table sorting: sort checks the table, fills in and validates the column order,
 * warns about large work, then hands off to pSortImpl.
 */
package de.mn77.base.data.struct.sort.table;

import de.mn77.base.data.struct.sort.I_TableSort;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public abstract class A_SortAlgoX implements I_SortAlgoX {

	@Override
	public final void sort( final I_TableSort<?> table, int... columnOrder ) {
		Err.ifNull( table );
		// Without columns only column 1, ascending, is used; each number is checked by absolute
		// value because negatives mean descending.
		if( columnOrder == null || columnOrder.length == 0 ) columnOrder = new int[] { 1 };
		for( int i : columnOrder )
			Err.ifOutOfBounds( 1, table.width(), new int[] { Math.abs( i ) } );
		// More than 10 columns or more than 100000 rows only trigger a warning; sorting still
		// proceeds.
		if( columnOrder.length > 10 ) MOut.warn( "The width is greater than 10, sorting might take some time!" );
		if( table.size() > 100000 ) MOut.warn( "The size is greater than 100000, sorting might take some time!" );
		this.pSortImpl( table, columnOrder );
	}

	protected abstract void pSortImpl( I_TableSort<?> list, int[] columnOrder );

}
