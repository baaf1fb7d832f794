/*
 * Comparison helpers shared by the sort algorithms: relation gives -1, 0 or +1 for two rows of a
 * list or table, and isHeavier is true when the first row must come after the second.
 */
package de.mn77.base.data.struct.sort;

import de.mn77.base.data.util.U_Compare;
import de.mn77.base.error.Err;

public class U_Sort {

	public static boolean isHeavier( final I_Sortable<?> list, final int row, final int thanRow, final boolean desc ) {
		if( U_Sort.relation( list, row, thanRow, desc ) > 0 )
			return true;
		else
			return false;
	}

	public static boolean isHeavier( final I_TableSort<?> tab, final int row, final int thanRow, final int... columnOrder ) {
		if( U_Sort.relation( tab, row, thanRow, columnOrder ) > 0 )
			return true;
		else
			return false;
	}

	/**
	 * Compares if the given object 1 is greater/equal/less by object 2. 1 > 2: +1 | 1 == 2: 0 | 1 < 2: -1
	 */
	public static int relation( final I_Sortable<?> list, final int row1, final int row2, final boolean desc ) {
		final Object o1 = list.get( row1 );
		final Object o2 = list.get( row2 );
		// Equal values give 0 before the direction is applied, so desc only flips unequal pairs.
		if( U_Compare.isEqual( o1, o2 ) )
			return 0;
		boolean isGreater = U_Compare.isGreater( o1, o2 );
		if( desc ) isGreater = !isGreater;
		return isGreater ? +1 : -1;
	}

	/**
	 * Compares if the given object 1 is greater/equal/less by object 2. 1 > 2: +1 | 1 == 2: 0 | 1 < 2: -1
	 */
	public static int relation( final I_TableSort<?> tab, final int row1, final int row2, final int... columnOrder ) {
		int result = 0, columnOrderIdx = 0;
		// Columns are tried in the given order until one differs; if all are equal the result
		// stays 0.
		while( result == 0 && columnOrder.length > columnOrderIdx ) {
			int currentColumn = columnOrder[columnOrderIdx];
			if( currentColumn == 0 )
				Err.invalid( "Got 0 as order column" );
			// Column numbers are 1-based and negative for descending: 2 reads index 1, and -3
			// reads index 2.
			final int columnIndex = currentColumn > 0 ? currentColumn - 1 : -1 - currentColumn;
			final Object o1 = tab.get( columnIndex, row1 );
			final Object o2 = tab.get( columnIndex, row2 );
			boolean isGreater;
			if( U_Compare.isEqual( o1, o2 ) )
				result = 0;
			else {
				isGreater = U_Compare.isGreater( o1, o2 );
				if( currentColumn < 0 ) isGreater = !isGreater;
				// The first differing column decides at once, inverted when its number is
				// negative.
				return isGreater ? +1 : -1;
			}
			columnOrderIdx++;
		}
		return result;
	}



	// --------------------------------------------------------------------------------



	private U_Sort() {}

}
