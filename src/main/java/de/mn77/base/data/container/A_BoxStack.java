/*
 * Base for classes that keep their data in public I_Box fields. On first use, reflection gathers
 * these fields into a map keyed by field name and caches it. The cached name plus that map form
 * the text that toString and equals use.
 */
package de.mn77.base.data.container;

import de.mn77.base.data.struct.SimpleMap;
import de.mn77.base.data.util.U_Class;
import de.mn77.base.error.Err;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class A_BoxStack {

	private SimpleMap<String, I_Box<?>>	content	= null;
	private String						name;


	@Override
	@SuppressWarnings("rawtypes")
	public boolean equals(final Object o) {
		// Compares the full toString text, so two instances are equal when their names and the
		// string forms of their boxes match.
		if(o != null && o instanceof A_BoxStack) return ((A_BoxStack)o).toString().equals(this.toString());
		return false;
	}

	// Collects all public I_Box fields by their field name
	public Map<String, I_Box<?>> getBoxes() {
		// The map is built only once, so boxes assigned to fields later are not picked up.
		if(this.content != null) return this.content;
		this.content = new SimpleMap<>();
		final Class<?> clazz = this.getClass();

		try {
			// getFields returns public fields only, inherited ones included. A reflection failure
			// is reported through Err.show, and the map filled so far is returned.
			final Field[] fields = clazz.getFields();
			for(final Field field : fields) {
				final Object o = field.get(this);
				if(o instanceof I_Box) this.content.put(field.getName(), (I_Box)o);
			}
		}
		catch(final Exception e) {
			Err.show(e);
		}

		return this.content;
	}

	public String getName() {
		if(this.name != null) return this.name;
		this.name = U_Class.getName(this);
		return this.name;
	}

	@Override
	public String toString() {
		return this.getName() + ":\n" + this.getBoxes();
	}

}
