/*
 * Holds a list of child tables plus an optional slot, and serializes them with a Builder into one
 * table. The mode given at construction picks the child type: 0 means ClassEntry, 1 Reference, 2
 * TypeTable, and any other value RefTable. Callers fill items (add appends ClassEntry objects) and
 * slot, then call write. write writes each child first, collects their offsets into a vector, and
 * then emits a table that points to that vector and to the slot.
 */
package bufferlayout.tables;

import java.util.ArrayList;
import java.util.List;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import app.util.checks.NullChecks;

import app.util.hook.IntArrays;
import app.util.hook.SizeHints;

@SuppressWarnings({
        "WeakerAccess",
        "SpellCheckingInspection",
        "unused",
})
public final class EntryList
        extends Table {
    // Optional; it is written before the table is opened and stored at slot index 2 (index 1 in
    // the default mode), or as 0 when null.
    public bufferlayout.fields.Slot slot;
    // Raw list whose elements must all be of the type that write casts to for the current mode, or
    // that cast throws ClassCastException. A null list means no vector is written.
    public List items;
    // Fixed for each instance; it selects which branch of write runs.
    public final int mode;
    
    // Wraps the class in a new ClassEntry and appends it, so lists filled only through add match
    // what mode 0 expects.
    public void add(Class clazz) {
        NullChecks.checkNotNull(clazz, "clazz");
        final ClassEntry item = new ClassEntry();
        item.setClass(clazz);
        // Creates the list on first use and stores it back in items, so later calls append to the
        // same list.
        List _ref = items;
        if (_ref == null) {
            _ref = new ArrayList();
        }
        List _items = _ref;
        items = _items;
        _items.add(item);
    }
    
    // Returns the offset of the finished table. The order of steps matters: the children and the
    // slot are written before startTable, so every offset handed to addOffset already exists while
    // the table is open.
    public final int write(Builder fbb) {
        switch (mode) {
            case 0: {
                NullChecks.checkNotNull(fbb, "fbb");
                final Iterable items = this.items;
                final int __items;
                if (items != null) {
                    // Collects one offset per child in list order; for example, three entries give
                    // an int[3] and one vector offset. An empty but non-null list still writes an
                    // empty vector rather than storing 0.
                    ArrayList destination = new ArrayList(SizeHints.sizeHint(items));
                    for (final Object item : items) {
                        final ClassEntry it = (ClassEntry) item;
                        final Integer _int = it.write(fbb);
                        destination.add(_int);
                    }
                    final int[] _entries = IntArrays.toIntArray(destination);
                    __items = fbb.createVector(_entries);
                } else {
                    // A null list stores offset 0 in slot 0.
                    __items = 0;
                }
                final bufferlayout.fields.Slot slot = this.slot;
                final int __slot = slot != null ? slot.write(fbb) : 0;
                final Builder fbb_new = fbb;
                // Three slots: index 0 holds the vector and index 2 the slot, while index 1 is
                // never set here.
                final int totalSlots = 3;
                fbb_new.startTable(totalSlots);
                final int bitSlotOffset = 2;
                final int valueId = __slot;
                fbb_new.addOffset(bitSlotOffset, valueId);
                final int bitSlotOffset1 = 0;
                final int valueId1 = __items;
                fbb_new.addOffset(bitSlotOffset1, valueId1);
                
                // Appends a zero byte after the two offsets and before endTable; only modes 0 to 2
                // do this.
                fbb_new.addByte((byte) 0);
                
                final int _offset = fbb_new.endTable();
                // finish runs on this table's own offset, even when write is called from a parent
                // such as TypeTable.
                fbb_new.finish(_offset);
                return _offset;
            }
            // Same layout as mode 0, but each element is cast to Reference.
            case 1: {
                NullChecks.checkNotNull(fbb, "fbb");
                final Iterable items = this.items;
                final int __items;
                if (items != null) {
                    ArrayList destination = new ArrayList(SizeHints.sizeHint(items));
                    for (final Object item : items) {
                        final Reference it = (Reference) item;
                        final Integer _int = it.write(fbb);
                        destination.add(_int);
                    }
                    final int[] _entries = IntArrays.toIntArray(destination);
                    __items = fbb.createVector(_entries);
                } else {
                    __items = 0;
                }
                final bufferlayout.fields.Slot slot = this.slot;
                final int __slot = slot != null ? slot.write(fbb) : 0;
                final Builder fbb_new = fbb;
                final int totalSlots = 3;
                fbb_new.startTable(totalSlots);
                final int bitSlotOffset = 2;
                final int valueId = __slot;
                fbb_new.addOffset(bitSlotOffset, valueId);
                final int bitSlotOffset1 = 0;
                final int valueId1 = __items;
                fbb_new.addOffset(bitSlotOffset1, valueId1);
                
                fbb_new.addByte((byte) 0);
                
                final int _offset = fbb_new.endTable();
                fbb_new.finish(_offset);
                return _offset;
            }
            // Same layout as mode 0, with TypeTable elements, whose own write may recurse into
            // further EntryLists.
            case 2: {
                NullChecks.checkNotNull(fbb, "fbb");
                final Iterable items = this.items;
                final int __items;
                if (items != null) {
                    ArrayList destination = new ArrayList(SizeHints.sizeHint(items));
                    for (final Object item : items) {
                        final TypeTable it = (TypeTable) item;
                        final Integer _int = it.write(fbb);
                        destination.add(_int);
                    }
                    final int[] _entries = IntArrays.toIntArray(destination);
                    __items = fbb.createVector(_entries);
                } else {
                    __items = 0;
                }
                final bufferlayout.fields.Slot slot = this.slot;
                final int __slot = slot != null ? slot.write(fbb) : 0;
                final Builder fbb_new = fbb;
                final int totalSlots = 3;
                fbb_new.startTable(totalSlots);
                final int bitSlotOffset = 2;
                final int valueId = __slot;
                fbb_new.addOffset(bitSlotOffset, valueId);
                final int bitSlotOffset1 = 0;
                final int valueId1 = __items;
                fbb_new.addOffset(bitSlotOffset1, valueId1);
                
                fbb_new.addByte((byte) 0);
                
                final int _offset = fbb_new.endTable();
                fbb_new.finish(_offset);
                return _offset;
            }
            // Any other mode uses RefTable elements and a two-slot table with the slot at index 1,
            // and it adds no trailing byte.
            default: {
                NullChecks.checkNotNull(fbb, "fbb");
                final Iterable items = this.items;
                final int __items;
                if (items != null) {
                    ArrayList destination = new ArrayList(SizeHints.sizeHint(items));
                    for (final Object item : items) {
                        final RefTable it = (RefTable) item;
                        RefTable _ref = it;
                        // null entries are written as empty tables
                        final Integer _int = (_ref != null ? _ref : new RefTable()).write(fbb);
                        destination.add(_int);
                    }
                    final int[] _entries = IntArrays.toIntArray(destination);
                    __items = fbb.createVector(_entries);
                } else {
                    __items = 0;
                }
                final bufferlayout.fields.Slot slot = this.slot;
                final int __slot = slot != null ? slot.write(fbb) : 0;
                final Builder fbb_new = fbb;
                final int totalSlots = 2;
                fbb_new.startTable(totalSlots);
                final int bitSlotOffset = 1;
                final int valueId = __slot;
                fbb_new.addOffset(bitSlotOffset, valueId);
                final int bitSlotOffset1 = 0;
                final int valueId1 = __items;
                fbb_new.addOffset(bitSlotOffset1, valueId1);
                final int _offset = fbb_new.endTable();
                fbb_new.finish(_offset);
                return _offset;
            }
        }
    }
    
    // mode cannot change later, so the element type of items must match it for the whole life of
    // the object.
    public EntryList(int mode) {
        super(0);
        this.mode = mode;
    }
}
