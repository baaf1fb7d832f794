/*
 * Builds compareTo from the two subclass tests. isEqual is checked first and gives 0, then
 * isGreater gives 1, and every other case gives -1.
 */
package de.mn77.base.data;

/**
 * Makes the subclass Comparable through isGreater and isEqual.
 */
public abstract class A_Comparable<T> implements Comparable<T> {

	@Override
	public int compareTo(final T other) {
		return this.isEqual(other) ? 0 : this.isGreater(other) ? 1 : -1;
	}

	public abstract boolean isEqual(T other);

	public abstract boolean isGreater(T other);

}
