/*
 * The library's own list type; it adds nothing to java.util.List.
 */
package de.mn77.base.data.struct;

import java.util.List;

public interface I_List<T> extends List<T> {}
