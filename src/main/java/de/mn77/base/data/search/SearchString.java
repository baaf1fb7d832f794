/*
 * Scans the string once from left to right and records each place where one of the given searches
 * begins. After a match it jumps past the matched text, so matches never overlap, and earlier
 * searches win at the same place.
 */
package de.mn77.base.data.search;

import de.mn77.base.data.struct.table.type.TypeTable2;

public class SearchString {

	private SearchString() {}


	/**
	 * Finds all searches from left to right, without overlapping. If more than one search matches
	 * at a position, the first given wins.
	 *
	 * @return A table with column0=position and column1=the found search
	 */
	public static TypeTable2<Integer, String> indexesMulti(final String s, final String... searches) {
		final TypeTable2<Integer, String> result = new TypeTable2<>(Integer.class, String.class);
		int i = 0;
		search:
		while(i < s.length()) {
			for(final String search : searches)
				if(search.length() > 0 && s.startsWith(search, i)) {
					result.add(i, search);
					i += search.length();
					continue search;
				}
			// No search starts here, so move one char on. e.g. "aaa" with searches "aa" and "a"
			// gives (0, "aa") and (2, "a").
			i++;
		}
		return result;
	}

}
