/*
 * Holds a 16-bit zip value and converts between an int and two little-endian bytes. For example,
 * 0x1234 becomes the bytes 0x34, 0x12, and getValue reads them back as 0x1234.
 */
package app.util.io.zip;

import org.apache.commons.compress.utils.ByteUtils;

/**
 * A 2-byte zip value, stored lowest byte first.
 */
public final class ZipShort
{
	public final int value;

	public ZipShort(int value)
	{
		this.value = value;
	}

	public static byte[] getBytes(int value)
	{
		byte[] result = new byte[2];
		ByteUtils.toLittleEndian(result, value, 0, 2);
		return result;
	}

	public static int getValue(byte[] bytes, int offset)
	{
		return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
	}
}
