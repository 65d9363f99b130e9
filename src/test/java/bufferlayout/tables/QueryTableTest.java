/*
 * Writes tables through the project's Builder and reads them back with the FlatBuffers runtime's
 * own Table accessors, so the assertions check the bytes as laid out rather than through the
 * writing code. Reader walks vtables: a slot's entry sits at byte 4 + 2 × slot of the vtable, and
 * that entry is zero when the field is absent. The tests check which slots a TypeTable fills and
 * how EntryList picks a two-slot or a three-slot layout by mode.
 */
package bufferlayout.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import bufferlayout.builder.Builder;
import bufferlayout.fields.Slot;

public class QueryTableTest {

    /** FlatBuffers' own table reader, opened at a table offset that a write returned. */
    static final class Reader extends com.google.flatbuffers.Table {
        /**
         * Write offsets count back from the buffer's end, so the table's absolute position is
         * capacity minus offset; for example, capacity 64 and offset 20 put it at 44.
         */
        Reader(ByteBuffer bb, int offset) {
            __reset(bb.capacity() - offset, bb);
        }

        Reader(Reader parent, int slot) {
            // Follows the offset stored in the slot's field to a nested table in the same buffer.
            __reset(parent.__indirect(parent.bb_pos + parent.__offset(4 + 2 * slot)), parent.bb);
        }

        /** The first table of the vector in the given slot. */
        Reader(int slot, Reader parent) {
            // __vector gives the start of the vector's elements, and __indirect on the first
            // element follows its offset to that table.
            __reset(parent.__indirect(parent.__vector(parent.__offset(4 + 2 * slot))), parent.bb);
        }

        boolean has(int slot) {
            return __offset(4 + 2 * slot) != 0;
        }

        int slots() {
            // The vtable lies at bb_pos minus the signed int stored there, and its first short is
            // its byte size. A 10-byte vtable has two header shorts plus three entries, so it
            // gives (10 - 4) / 2 = 3 slots.
            return (bb.getShort(bb_pos - bb.getInt(bb_pos)) - 4) / 2;
        }

        int objectSize() {
            // The second vtable short is the inline size of the table itself, in bytes.
            return bb.getShort(bb_pos - bb.getInt(bb_pos) + 2);
        }

        int vectorLength(int slot) {
            return __vector_len(__offset(4 + 2 * slot));
        }

        String string(int slot) {
            return __string(__offset(4 + 2 * slot) + bb_pos);
        }
    }

    private static Reader written(EntryList list) {
        Builder fbb = new Builder();
        int offset = list.write(fbb);
        return new Reader(fbb.dataBuffer(), offset);
    }

    @Test
    public void writesClassQuery() {
        TypeTable table = new TypeTable();
        table.setClass(String.class);
        table.setSlot(7);
        table.entries = new EntryList(0);
        table.entries.add(Integer.class);
        table.entries.add(Long.class);
        table.marker = new Marker();
        Builder fbb = new Builder();
        int offset = table.write(fbb);

        ByteBuffer bb = fbb.dataBuffer();
        // Read as a root offset, the int at the data start must lead back to the table that the
        // write returned.
        assertEquals(offset, bb.capacity() - bb.position() - bb.getInt(bb.position()));
        Reader root = new Reader(bb, offset);
        for (int slot : new int[] {1, 3, 4, 5}) {
            assertTrue("slot " + slot, root.has(slot));
        }
        for (int slot : new int[] {0, 2, 6, 7, 8, 9, 10, 11, 12, 13}) {
            assertFalse("slot " + slot, root.has(slot));
        }
        // Slot 3 holds a nested table whose first field is the class's full name.
        assertEquals("java.lang.String", new Reader(root, 3).string(0));
        assertEquals(2, new Reader(root, 4).vectorLength(0));
    }

    @Test
    public void entryListLayoutRules() {
        int defaultSize = 0;
        // Modes 3 and -1 come first, so defaultSize holds a two-slot table's size before modes 0
        // to 2 are compared with it.
        for (int mode : new int[] {3, -1, 0, 1, 2}) {
            EntryList list = new EntryList(mode);
            list.slot = new Slot(1, 1);
            Reader reader = written(list);
            boolean threeSlots = mode >= 0 && mode <= 2;
            // Only modes 0, 1 and 2 add a third slot, which moves the Slot value from slot 1 to
            // slot 2.
            assertEquals("mode " + mode, threeSlots ? 3 : 2, reader.slots());
            assertTrue("mode " + mode, reader.has(threeSlots ? 2 : 1));
            assertFalse("mode " + mode, reader.has(0));
            if (threeSlots) {
                // The trailing byte makes the table larger than the two-slot layout.
                assertTrue("mode " + mode, reader.objectSize() > defaultSize);
            } else {
                defaultSize = reader.objectSize();
            }
        }

        // An empty items list is still written: slot 0 holds a vector of length 0, whereas in the
        // lists above slot 0 is absent.
        EntryList empty = new EntryList(0);
        empty.items = new ArrayList();
        Reader emptyReader = written(empty);
        assertTrue(emptyReader.has(0));
        assertEquals(0, emptyReader.vectorLength(0));

        EntryList withNull = new EntryList(3);
        // A null item still becomes one vector element, an empty table whose vtable has no slots.
        withNull.items = new ArrayList(Arrays.asList((Object) null));
        Reader nullReader = written(withNull);
        assertEquals(1, nullReader.vectorLength(0));
        assertEquals(0, new Reader(0, nullReader).slots());

        EntryList wrongType = new EntryList(1);
        wrongType.add(String.class);
        // The add call succeeds, and the wrong element type fails only at write time.
        assertThrows(ClassCastException.class, () -> wrongType.write(new Builder()));
    }
}
