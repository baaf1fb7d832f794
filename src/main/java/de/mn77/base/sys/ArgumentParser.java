/*
 * Parses command-line arguments once into three groups: switches, key/value properties and the
 * trailing plain arguments. parse walks the array left to right and hands each dashed argument to
 * iParse. It stops at the first argument without a leading dash, which becomes the others together
 * with everything after it. The getters only work after a successful parse, and an instance can
 * parse only once.
 */
package de.mn77.base.sys;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.error.Err_Runtime;

import java.util.HashMap;

/**
 * Parser for commandline arguments
 */
public class ArgumentParser {

	private final boolean allowSwitches;
	private final boolean allowPropertys;
	private final boolean allowOthers;
	/**
	 * Keys that, when written without '=', take the following argument as their value; e.g. with
	 * "o" listed, {"-o", "out.txt"} gives property o=out.txt.
	 */
	private final String[] shortPropertys;

	/**
	 * Set only at the very end of parse, after every allow check has passed; it guards both the
	 * getters and a repeated parse.
	 */
	private boolean parsed   = false;
	private String[] switches = null;
	private String[] others   = null;
	private HashMap<String, String> propertys = null;


	/**
	 * @param shortPropertys List of shortcuts whos values can overtake a next shortcut word
	 */
	public ArgumentParser(final boolean allowSwitches, final boolean allowPropertys, final boolean allowOthers, final String... shortPropertys) {
		this.allowSwitches = allowSwitches;
		this.allowPropertys = allowPropertys;
		this.allowOthers = allowOthers;
		this.shortPropertys = shortPropertys;
	}

	public String[] getOthers() {
		this.iCheckParsed();
		return this.others;
	}

	public HashMap<String, String> getPropertys() {
		this.iCheckParsed();
		return this.propertys;
	}

	public String[] getSwitches() {
		this.iCheckParsed();
		return this.switches;
	}

	public void parse(final String[] args) {
		if(this.parsed)
			throw new Err_Runtime("Parsing already done!");

		final SimpleList<String> switches = new SimpleList<>();
		this.propertys = new HashMap<>();

		for(int i = 0; i < args.length; i++) {
			final String arg = args[i];
			if(arg.startsWith("--"))
				this.iParse(switches, arg, null, false);
			else if(!arg.startsWith("-")) {
				// Everything from here on is kept as is, even later dashed arguments; e.g. {"-v",
				// "run", "-x"} gives switch v and others {"run", "-x"}.
				this.others = U_StringArray.cutFrom(args, i);
				break;
			}
			else {
				final String next = i + 1 < args.length
					? args[i + 1]
					: null;
				// iParse returns 1 when it consumed the next argument as a value, so the loop
				// skips that argument.
				i += this.iParse(switches, arg, next, true);
			}
		}
		this.switches = switches.toArray(new String[switches.size()]);
		if(this.others == null)
			this.others = new String[0];

		if(!this.allowSwitches && this.switches.length > 0)
			throw new Err_Runtime("No switches allowed");
		if(!this.allowPropertys && this.propertys.size() > 0)
			throw new Err_Runtime("No propertys allowed");
		if(!this.allowOthers && this.others.length > 0)
			throw new Err_Runtime("Other arguments are not allowed");

		this.parsed = true;
	}


	private void iCheckKey(final String key) {
		for(final char c : key.toCharArray())
			if(c < 48 || c > 57 && c < 65 || c > 90 && c < 97 || c > 122)
				throw new Err_Runtime("Illegal argument key: " + key);
	}

	private void iCheckParsed() {
		if(!this.parsed)
			throw new Err_Runtime("Nothing parsed!");
	}

	private int iParse(final SimpleList<String> switches, final String arg, final String next, final boolean isSingle) {
		String key = arg.substring(isSingle
			? 1
			: 2); // Cut the dash(es)

		int result = 0;
		String value = null;
		final int eIdx = key.indexOf('=');
		if(eIdx >= 0) {
			value = key.substring(eIdx + 1);
			key = key.substring(0, eIdx);
		}
		// This also applies to double-dash arguments, but for them next is null, so a listed key
		// written as --key without '=' throws.
		if(U_StringArray.contains(this.shortPropertys, key) && value == null) {
			if(next == null)
				throw new Err_Runtime("Argument is missing for '-" + key + "'");
			value = next;
			result = 1;
		}

		this.iCheckKey(key);

		if(value != null)
			this.propertys.put(key, value);
		else if(isSingle) {
			// Grouped single-dash switches are split into one switch per character: -abc gives a,
			// b and c, while --abc gives the single switch abc.
			for(final char c : key.toCharArray())
				switches.add("" + c);
			return result;
		}
		else
			// Not single => multi
			switches.add(key);
		return result;
	}

}
