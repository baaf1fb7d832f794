/*
 * A sort algorithm for tables that orders the rows by several columns in the given order.
 */
package de.mn77.base.data.struct.sort.table;

import de.mn77.base.data.struct.sort.I_TableSort;

public interface I_SortAlgoX {

	/**
	 * @param columnOrder Columns from 1 on, negative for descending
	 */
	void sort(I_TableSort<?> table, int... columnOrder);

}
