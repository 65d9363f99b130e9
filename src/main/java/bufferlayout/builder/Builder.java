package bufferlayout.builder;

import com.google.flatbuffers.FlatBufferBuilder;

public class Builder
        extends FlatBufferBuilder {

    /**
     * Offset 0 leaves the slot absent.
     */
    public void addOffset(int slot, int offset) {
        // With a default of 0, an offset of 0 is not written at all.
        addOffset(slot, offset, 0);
    }

    /**
     * A vector of table offsets.
     */
    public int createVector(int[] offsets) {
        // Offsets should come from tables already ended in this builder.
        return createVectorOfTables(offsets);
    }
}
