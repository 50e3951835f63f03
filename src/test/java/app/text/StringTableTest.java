package app.text;

import static org.junit.Assert.assertEquals;

import app.text.concat.StringConcat;

import org.junit.Test;

public class StringTableTest {
    @Test
    public void decodeReadsEachEntryUpToTheNextOnesOffsetThroughTheIndexTable() {
        // Entries "ab", "" and "xyz" start at offsets 0, 2 and 2 and end at 5; the index table
        // maps each position to its character, here in reverse order.
        StringTable.pageTable[0] = "\0\0\2\0\2\0\5\0";
        StringTable.indexTable[0] = "\4\3\2\1\0";
        StringTable.charTable[0] = "zyxba";
        assertEquals("ab", StringTable.decodeString(0));
        assertEquals("", StringTable.decodeString(1));
        assertEquals("xyz", StringTable.get(2));
        assertEquals("xyz.example", StringConcat.concat(2, new StringBuilder(), ".example"));
    }
}
