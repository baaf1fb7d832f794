/*
 * The table form of I_Sortable: values are read by column and row, and swapping or reordering rows
 * moves all columns together.
 */
package de.mn77.base.data.struct.sort;

/**
 * A table that can be sorted by the algorithms in sort.table. Columns and rows start at 0.
 */
public interface I_TableSort<T> {

	void exchange(int row1, int row2);

	T get(int column, int row);

	int size();

	/**
	 * Row i becomes the old row order[i].
	 */
	void sortLike(int[] order);

	int width();

}
