package app.text.concat;

import app.text.StringTable;

public class StringConcat {
	/**
	 * Appends the string with the given id, then the value, to the builder and returns the
	 * result, the same text as StringTable.decodeString(id) + value.
	 */
	public static String concat(int id, StringBuilder builder, String value) {
		return builder.append(StringTable.decodeString(id)).append(value).toString();
	}
}
