package app.util.math;

public abstract class RangeChecks {

    /**
     * Throws ArrayIndexOutOfBoundsException when offset or count fall outside size.
     */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        // offset | count is negative when either is. Comparing size - offset with count avoids
        // overflowing offset + count. For example, size=10, offset=8, count=3 throws.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
