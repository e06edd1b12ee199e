/*
 * Zip extra field with a fixed header ID and no payload: the local and central lengths are both
 * zero, and both data accessors return an empty array. Parsing accepts only zero-length data and
 * otherwise throws ZipException; the central-directory parser delegates to the local one.
 */
package app.util.io.zip;

import org.apache.commons.compress.utils.ByteUtils;

import java.util.zip.ZipException;

public final class JarMarker implements ZipExtraField
{
	public static final ZipShort ID = new ZipShort(0xcafe);
	public static final ZipShort NULL = new ZipShort(0);

	@Override
	public ZipShort getHeaderId()
	{
		return ID;
	}

	@Override
	public ZipShort getLocalFileDataLength()
	{
		return NULL;
	}

	@Override
	public byte[] getLocalFileDataData()
	{
		return ByteUtils.EMPTY_BYTE_ARRAY;
	}

	@Override
	public ZipShort getCentralDirectoryLength()
	{
		return NULL;
	}

	@Override
	public byte[] getCentralDirectoryData()
	{
		return ByteUtils.EMPTY_BYTE_ARRAY;
	}

	@Override
	public void parseFromLocalFileData(byte[] buffer, int offset, int length)
		throws ZipException
	{
		if (length != 0)
		{
			throw new ZipException("JarMarker doesn't expect any data");
		}
	}

	@Override
	public void parseFromCentralDirectoryData(byte[] buffer, int offset, int length)
		throws ZipException
	{
		parseFromLocalFileData(buffer, offset, length);
	}
}
