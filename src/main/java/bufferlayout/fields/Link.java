package bufferlayout.fields;

import bufferlayout.base.Table;

import bufferlayout.builder.Builder;

import app.util.checks.NullChecks;

public class Link
        extends Table {

    /**
     * Writes a table with no fields.
     */
    public final int write(Builder fbb) {
        NullChecks.checkNotNull(fbb, "fbb");
        // A table with no slots; finish then makes it the root of the buffer.
        fbb.startTable(0);
        final int _offset = fbb.endTable();
        fbb.finish(_offset);
        return _offset;
    }

    public Link() {
        super(0);
    }
}
