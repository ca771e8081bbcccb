package com.sb.edu.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;

public class ObjectUtil {

	/**
	 * A readable dump of an object: its class, then each field with its value, one a line. The
	 * records of an array field are dumped the same way, one level deep.
	 */
	public static String toString(Object o) {
		return toString(o, "");
	}

	private static String toString(Object o, String indent) {
		if (o == null) {
			return "null";
		}
		String out = o.getClass().getName() + " {\n";
		for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				Object value;
				try {
					field.setAccessible(true);
					value = field.get(o);
				} catch (Exception e) {
					// fields of the platform's own classes may not be opened to us
					continue;
				}
				out += indent + "  " + field.getName() + " = ";
				if (value instanceof Object[]) {
					Object[] items = (Object[]) value;
					out += "[" + items.length + "]";
					for (int i = 0; i < items.length; i++) {
						out += "\n" + indent + "    " + (indent.length() == 0 ? toString(items[i], indent + "    ") : String.valueOf(items[i]));
					}
				} else {
					// a date shows as its time, not as the calendar's fields
					out += String.valueOf(value instanceof Calendar ? ((Calendar) value).getTime() : value);
				}
				out += "\n";
			}
		}
		return out + indent + "}";
	}

}
