package de.mn77.base.data.container;

/**
 * A box holds a value of a box stack, see A_BoxStack.
 */
public interface I_Box<T> {}
