/*
 * A sort algorithm that orders an I_Sortable, ascending or descending.
 */
package de.mn77.base.data.struct.sort.plain;

import de.mn77.base.data.struct.sort.I_Sortable;

public interface I_SortAlgo {

	void sort(I_Sortable<?> list, boolean desc);

}
