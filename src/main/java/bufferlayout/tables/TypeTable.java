/*
 * Serializes a type description as a 14-slot table. Its link, slot, reference, entries and marker
 * children are each written before the table opens, with 0 stored for any that is null. setSlot
 * and setClass fill the slot and reference fields before write is called.
 */
package bufferlayout.tables;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import bufferlayout.keys.ClassKeys;

import app.util.checks.NullChecks;

public final class TypeTable
        extends Table {
    public bufferlayout.fields.Link link;
    public bufferlayout.fields.Slot slot;
    public Reference reference;
    public EntryList entries;
    public Marker marker;
    
    public final int write(Builder fbb) {
        NullChecks.checkNotNull(fbb, "fbb");
        final bufferlayout.fields.Link link = this.link;
        final int __link = link != null ? link.write(fbb) : 0;
        final bufferlayout.fields.Slot slot = this.slot;
        final int __slot = slot != null ? slot.write(fbb) : 0;
        final Reference reference = this.reference;
        final int offset = reference != null ? reference.write(fbb) : 0;
        final EntryList entries = this.entries;
        // entries is written in its own mode, so an EntryList in mode 2 can nest further
        // TypeTables, and the write depth follows that nesting.
        final int offset1 = entries != null ? entries.write(fbb) : 0;
        final Marker marker = this.marker;
        final int offset2 = marker != null ? marker.write(fbb) : 0;
        // Only slots 0, 1, 3, 4 and 5 carry values; slot 2 and slots 6 to 13 are explicitly set to
        // 0.
        fbb.startTable(14);
        fbb.addOffset(13, 0);
        fbb.addOffset(12, 0);
        fbb.addOffset(11, 0);
        fbb.addOffset(10, 0);
        fbb.addOffset(9, 0);
        fbb.addOffset(8, 0);
        fbb.addOffset(7, 0);
        fbb.addOffset(6, 0);
        fbb.addOffset(5, offset2);
        fbb.addOffset(4, offset1);
        fbb.addOffset(3, offset);
        fbb.addOffset(2, 0);
        fbb.addOffset(1, __slot);
        fbb.addOffset(0, __link);
        final int offset3 = fbb.endTable();
        fbb.finish(offset3);
        return offset3;
    }
    
    public final void setSlot(int value) {
        this.slot = new bufferlayout.fields.Slot(value, 1);
    }
    
    public final void setClass(Class clazz) {
        NullChecks.checkNotNull(clazz, "clazz");
        Reference reference = new Reference();
        // Replaces any existing reference with a new one built from the class key that ClassKeys
        // gives for this class.
        Reference.build(reference, ClassKeys.keyOf(clazz), 0, 6);
        this.reference = reference;
    }
    
    public TypeTable() {
        super(0);
    }
}
