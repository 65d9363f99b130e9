package bufferlayout.tables;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import bufferlayout.keys.ClassKeys;

import app.util.checks.NullChecks;

public final class ClassEntry
        extends Table {
    public Reference reference;

    /**
     * Slot 0 holds the reference.
     */
    public final int write(Builder fbb) {
        NullChecks.checkNotNull(fbb, "fbb");
        final Reference reference = this.reference;
        // The reference is written before startTable, because nothing else can be built while a
        // table is open. A null reference gives offset 0, which leaves slot 0 absent.
        final int offset = reference != null ? reference.write(fbb) : 0;
        fbb.startTable(1);
        fbb.addOffset(0, offset);
        final int _offset = fbb.endTable();
        fbb.finish(_offset);
        return _offset;
    }

    public final void setClass(Class clazz) {
        NullChecks.checkNotNull(clazz, "clazz");
        Reference reference = new Reference();
        // Replaces any earlier reference; the key is the class's binary name.
        Reference.build(reference, ClassKeys.keyOf(clazz), 0, 6);
        this.reference = reference;
    }

    public ClassEntry() {
        super(0);
    }
}
