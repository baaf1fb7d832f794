/*
 * A growable list of primitive ints that the sort algorithms can reorder through I_Sortable.
 * Values are boxed only when they are read through get.
 */
package de.mn77.base.data.struct.atomic;

import de.mn77.base.data.struct.sort.I_Sortable;
import de.mn77.base.error.Err;

import java.util.Arrays;

/**
 * A list of primitive ints.
 */
public class IntList implements I_Sortable<Integer> {

	/**
	 * Starts with room for 16 values; size counts the slots in use, and slots beyond it hold no
	 * values of the list.
	 */
	private int[] data = new int[16];
	private int   size = 0;


	public void add(final int value) {
		// When full, the array doubles (16, then 32, then 64), which keeps appends cheap on
		// average.
		if(this.size == this.data.length) this.data = Arrays.copyOf(this.data, this.size * 2);
		this.data[this.size++] = value;
	}

	@Override
	public void exchange(final int index1, final int index2) {
		// Both indexes pass through get, so a bad index throws Err_Runtime before any slot
		// changes.
		final int temp = this.get(index1);
		this.data[index1] = this.get(index2);
		this.data[index2] = temp;
	}

	@Override
	public Integer get(final int index) {
		Err.ifOutOfBounds(0, this.size - 1, index);
		return this.data[index];
	}

	@Override
	public int size() {
		return this.size;
	}

	@Override
	public void sortLike(final int[] order) {
		// Works on a copy because rows are overwritten in place. e.g. order {2,0,1} turns 10,20,30
		// into 30,10,20.
		final int[] old = this.toArray();
		for(int i = 0; i < order.length; i++)
			this.data[i] = old[order[i]];
	}

	public int[] toArray() {
		return Arrays.copyOf(this.data, this.size);
	}

}
