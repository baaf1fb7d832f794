/*
 * Entry points for sorting: plain lists go through java.util.Collections, while I_Sortable and
 * I_TableSort values go to shared algorithm instances picked by size alone. Up to 10 rows use the
 * gnome variant, and more rows use the merge variant.
 */
package de.mn77.base.data.struct.sort;

import de.mn77.base.data.struct.sort.plain.GnomeSort;
import de.mn77.base.data.struct.sort.plain.MergeSort;
import de.mn77.base.data.struct.sort.table.GnomeSortX;
import de.mn77.base.data.struct.sort.table.MergeSortX;
import de.mn77.base.data.util.U_Random;
import de.mn77.base.error.Err;

import java.util.Collections;
import java.util.List;

public class Sort {

	private static final GnomeSortX  gnomeX = new GnomeSortX();
	private static final MergeSortX  mergeX = new MergeSortX();

	private static final GnomeSort   gnome  = new GnomeSort();
	private static final MergeSort   merge  = new MergeSort();



	public static <T extends Comparable<? super T>> void list( final List<T> list, final boolean desc ) {
		// Sorts ascending by natural order first, so descending is got by reversing the whole
		// sorted list.
		Collections.sort( list );
		if( desc )
			Collections.reverse( list );
	}

	public static void reverse( final List<?> list ) {
		Collections.reverse( list );
	}

	/**
	 * Use this to sort a primitive list.
	 */
	public static void sortable( final I_Sortable<?> tab, final boolean desc ) {
		Err.ifNull( tab );
		if( tab.size() <= 10 )
			Sort.gnome.sort( tab, desc );
		else
			Sort.merge.sort( tab, desc );
	}

	/**
	 * Shuffles the list into a random order.
	 */
	public static void sortableRandom( final I_Sortable<?> s ) {
		if( s.size() <= 1 ) return;
		// Size 0 or 1 returns early; otherwise an index array built over 0 to size-1 sets the new
		// order through sortLike.
		int[] rnd = U_Random.getIntArraySet( 0, s.size() - 1 );
		s.sortLike( rnd );
	}

	/**
	 * Use this to sort a 2-dimensional table.
	 */
	public static void table( final I_TableSort<?> tab, int... relColumnOrder ) {
		Err.ifNull( tab );
		// With no columns given, every column is used ascending, e.g. width 3 gives {1,2,3};
		// negative numbers mean descending, so only their absolute value is bounds-checked.
		if( relColumnOrder == null || relColumnOrder.length == 0 )
			relColumnOrder = Sort.iDefaultColumnOrder( tab.width() );
		else
			for( int column : relColumnOrder )
				Err.ifOutOfBounds( 1, tab.width(), new int[] { Math.abs( column ) } );
		if( tab.size() <= 10 )
			Sort.gnomeX.sort( tab, relColumnOrder );
		else
			Sort.mergeX.sort( tab, relColumnOrder );
	}



	// --------------------------------------------------------------------------------



	private static int[] iDefaultColumnOrder( final int width ) {
		int[] result = new int[width];
		for( int i = 0; i < width; i++ )
			result[i] = i + 1;
		return result;
	}

}
