/*
 * A LinkedHashMap under the library's own name, with no members added.
 */
package de.mn77.base.data.struct;

import java.util.LinkedHashMap;

/**
 * A map that keeps the order of insertion.
 */
public class SimpleMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

}
