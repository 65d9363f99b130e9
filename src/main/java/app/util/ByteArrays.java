package app.util;

import java.util.Arrays;

public abstract class ByteArrays {

    /**
     * Length is to minus from. Positions past the end are filled with zeros, and from greater than
     * to throws.
     */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }
}
