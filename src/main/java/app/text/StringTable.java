package app.text;

public class StringTable {
	public static final String[] charTable = new String[] { "" };

	public static final String[] pageTable = new String[] { "" };

	public static final String[] indexTable = new String[] { "" };

	public static String get(int id) {
		return decodeString(id);
	}

	/**
	 * Looks up the start and end offsets of the string in the page table,
	 * then maps each position through the index table to a character in the
	 * character table.
	 */
	public static String decodeString(int id) {
		int indexPage = id / 4096;
		int indexOfs = id % 4096;
		int next = id + 1;
		int nextPage = next / 4096;
		int nextOfs = next % 4096;
		String indexStr = StringTable.pageTable[indexPage];
		String nextStr = StringTable.pageTable[nextPage];
		int o = indexOfs * 2;
		int from = indexStr.charAt(o) & 0xffff | (indexStr.charAt(o + 1) & 0xffff) << 16;
		int o2 = nextOfs * 2;
		int to = nextStr.charAt(o2) | nextStr.charAt(o2 + 1) << 16;
		int length = to - from;
		char[] buf = new char[length];
		for (int i = 0; i < length; i++) {
			int charId = from + i;
			int charPage = charId / 8192;
			int charOfs = charId % 8192;
			int char1 = indexTable[charPage].charAt(charOfs) & 0xffff;
			int table2Page = char1 / 8192;
			int table2Ofs = char1 % 8192;
			buf[i] = charTable[table2Page].charAt(table2Ofs);
		}
		return new String(buf);
	}
}
