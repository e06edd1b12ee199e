// Stand-in for an outside archive library's byte helper (lib.util.io.archive.util.ZipByteUtils).
// Here it gives the zip extra fields an empty array and writes little-endian values.
package lib.util.io.archive.util;

public final class ZipByteUtils {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** Writes the low length bytes of value into buf at offset, lowest byte first. */
    public static void writeValue(byte[] buf, long value, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buf[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
