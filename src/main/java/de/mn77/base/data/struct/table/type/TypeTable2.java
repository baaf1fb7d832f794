/*
 * A two-column table kept as two parallel lists. add, exchange and sortLike always change both
 * lists at the same row, so the lists keep the same length and each row keeps its pair. Through
 * I_TableSort, sort code can read cells by column and row and reorder rows without knowing A or B.
 */
package de.mn77.base.data.struct.table.type;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.sort.I_TableSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A table with two typed columns.
 */
public class TypeTable2<A, B> implements I_TableSort<Object> {

	private final I_List<A> column0 = new SimpleList<>();
	private final I_List<B> column1 = new SimpleList<>();


	/**
	 * @param type0 The type of column 0
	 * @param type1 The type of column 1
	 */
	public TypeTable2(final Class<A> type0, final Class<B> type1) {}


	public void add(final A value0, final B value1) {
		this.column0.add(value0);
		this.column1.add(value1);
	}

	@Override
	public void exchange(final int row1, final int row2) {
		Collections.swap(this.column0, row1, row2);
		Collections.swap(this.column1, row1, row2);
	}

	@Override
	public Object get(final int column, final int row) {
		// Any column other than 0 reads column 1; a bad row index throws from the list.
		return column == 0 ? this.column0.get(row) : this.column1.get(row);
	}

	/**
	 * Returns the stored list itself, so the caller sees later sorts; editing one column's length
	 * alone breaks the pairing of the rows.
	 */
	public I_List<A> getColumn0() {
		return this.column0;
	}

	public I_List<B> getColumn1() {
		return this.column1;
	}

	@Override
	public int size() {
		// Counted from column 0, which relies on both columns having the same length.
		return this.column0.size();
	}

	@Override
	public void sortLike(final int[] order) {
		// Copies are needed because rows are overwritten in place. e.g. order {1,0} on
		// (pear,3),(apple,7) gives (apple,7),(pear,3).
		final List<A> old0 = new ArrayList<>(this.column0);
		final List<B> old1 = new ArrayList<>(this.column1);
		// Only order.length rows are written, so order must hold every row once for a full
		// reorder.
		for(int row = 0; row < order.length; row++) {
			this.column0.set(row, old0.get(order[row]));
			this.column1.set(row, old1.get(order[row]));
		}
	}

	@Override
	public int width() {
		return 2;
	}

}
