/*
 * The least access a sort algorithm needs to a list: read by index, swap two places, or reorder
 * all places at once.
 */
package de.mn77.base.data.struct.sort;

/**
 * A list that can be sorted by the algorithms in sort.plain.
 */
public interface I_Sortable<T> {

	void exchange(int index1, int index2);

	T get(int index);

	int size();

	/**
	 * Row i becomes the old row order[i].
	 */
	void sortLike(int[] order);

}
