/*
 * Serializes an optional Reference into a two-slot table. The reference is written first, and its
 * offset (0 when null) goes to slot 1, while slot 0 is always set to 0.
 */
package bufferlayout.tables;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import app.util.checks.NullChecks;

public final class RefTable
        extends Table {
    public Reference reference;
    
    /**
     * Calls finish on its own offset before returning it, including when it is nested inside an
     * EntryList.
     */
    public final int write(Builder fbb) {
        NullChecks.checkNotNull(fbb, "fbb");
        final Reference ref = this.reference;
        final int offset = ref != null ? ref.write(fbb) : 0;
        fbb.startTable(2);
        {
            final Builder builder = fbb;
            final int bitSlotOffset = 1;
            final int value = offset;
            builder.addOffset(bitSlotOffset, value);
        }
        {
            final Builder builder = fbb;
            final int bitSlotOffset = 0;
            final int value = 0;
            builder.addOffset(bitSlotOffset, value);
        }
        final int _offset = fbb.endTable();
        fbb.finish(_offset);
        return _offset;
    }
    
    public RefTable() {
        super(0);
    }
}
