package app.util.bytes;

import java.nio.charset.StandardCharsets;

/**
 * In MAP, index i holds the character for the six-bit value i, so indices run from 0 to 63.
 */
public abstract class Base64Table {
    /**
     * The 64 characters of the standard Base64 alphabet, as bytes.
     */
    public static final byte[] MAP =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
}
