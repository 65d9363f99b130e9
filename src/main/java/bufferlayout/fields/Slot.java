package bufferlayout.fields;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import app.util.checks.NullChecks;

public final class Slot
        extends Table {
    public final int value;
    public final int kind;

    /**
     * Slot 0 holds the value, slot 1 the kind.
     */
    public final int write(Builder fbb) {
        NullChecks.checkNotNull(fbb, "fbb");
        // 2 is the slot count, so the slots used must be 0 and 1.
        fbb.startTable(2);
        // A value or kind of 0 equals the default, so it is not written and reads back as 0.
        fbb.addInt(1, kind, 0);
        fbb.addInt(0, value, 0);
        final int _offset = fbb.endTable();
        fbb.finish(_offset);
        return _offset;
    }

    public Slot(int value, int kind) {
        super(0);
        this.value = value;
        this.kind = kind;
    }
}
