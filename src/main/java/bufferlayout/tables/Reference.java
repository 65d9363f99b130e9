package bufferlayout.tables;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import app.util.checks.NullChecks;

public final class Reference
        extends Table {
    public String key;
    public int first;
    public int second;

    /**
     * Overwrites all three fields of target, which must not be null.
     */
    public static void build(Reference target, String key, int first, int second) {
        target.key = key;
        target.first = first;
        target.second = second;
    }

    /**
     * Slot 0 holds the key, slots 1 and 2 the two ints.
     */
    public final int write(Builder fbb) {
        NullChecks.checkNotNull(fbb, "fbb");
        // The string is made before startTable because nothing can be built inside an open table.
        // A null key gives offset 0, so slot 0 stays absent.
        final int __key = key != null ? fbb.createString(key) : 0;
        fbb.startTable(3);
        // Ints equal to 0 are not written and read back as 0.
        fbb.addInt(2, second, 0);
        fbb.addInt(1, first, 0);
        fbb.addOffset(0, __key);
        final int _offset = fbb.endTable();
        fbb.finish(_offset);
        return _offset;
    }

    public Reference() {
        super(0);
    }
}
