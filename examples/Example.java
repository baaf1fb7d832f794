/*
 * Runs a small demo of the library from the command line and prints each result through MOut. It
 * parses the arguments into switches, properties and other values, then sorts a two-column table,
 * then formats a date.
 */
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.struct.sort.Sort;
import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.sys.ArgumentParser;
import de.mn77.base.sys.MOut;

/**
 * After "mvn -B package": java -cp target/classes examples/Example.java -v -o out.txt a.txt b.txt
 */
public class Example {

	public static void main(final String[] args) {
		// The argument rules are shown in FoundationTest. For the usage line above, "-v" becomes a
		// switch, "-o" takes "out.txt" as its value, and the two files become the others.
		final ArgumentParser parser = new ArgumentParser(true, true, true, "o");
		parser.parse(args);
		MOut.print("Switches:", parser.getSwitches());
		MOut.print("Propertys:", parser.getPropertys());
		MOut.print("Others:", parser.getOthers());

		final TypeTable2<String, Integer> table = new TypeTable2<>(String.class, Integer.class);
		table.add("pear", 3);
		table.add("apple", 7);
		table.add("plum", 3);
		// With this order the rows come out as plum 3, pear 3, apple 7.
		Sort.table(table, 2, -1); // By the number, then by the name descending
		MOut.print("Sorted:", table.getColumn0(), table.getColumn1());

		MOut.print("Date:", new MDate("17.05.2020").toString("EEEE, d MMMM yyyy"));
	}

}
