/*
 * Template for list sorting algorithms: sort checks for null, warns above 100000 elements and then
 * hands the work to the subclass's pSortImpl.
 */
package de.mn77.base.data.struct.sort.plain;

import de.mn77.base.data.struct.sort.I_Sortable;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public abstract class A_SortAlgo implements I_SortAlgo {

	/**
	 * Defaults to ascending order.
	 */
	public void sort( final I_Sortable<?> list ) {
		this.sort( list, false );
	}

	@Override
	public void sort( final I_Sortable<?> list, final boolean desc ) {
		Err.ifNull( list );
		if( list.size() > 100000 ) MOut.warn( "The size is greater than 100000, sorting might take some time!" );
		this.pSortImpl( list, desc );
	}

	protected abstract void pSortImpl( I_Sortable<?> list, boolean desc );

}
