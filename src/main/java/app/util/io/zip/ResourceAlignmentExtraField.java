/*
 * Zip extra field whose first two bytes pack an alignment into the low 15 bits and a padded flag
 * into the top bit. Local data is those two bytes followed by contentLength zero bytes; central
 * data is the two bytes alone. Parsing local data reuses the central parser and then records the
 * remaining length as contentLength.
 */
package app.util.io.zip;

import org.apache.commons.compress.utils.ByteUtils;

import java.util.zip.ZipException;

public class ResourceAlignmentExtraField implements ZipExtraField
{
	public static final ZipShort ID = new ZipShort(0xa11e);

	public short alignment;
	public boolean padded;
	public int contentLength;

	@Override
	public ZipShort getHeaderId()
	{
		return ID;
	}

	@Override
	public ZipShort getLocalFileDataLength()
	{
		return new ZipShort(2 + contentLength);
	}

	@Override
	public byte[] getCentralDirectoryData()
	{
		return ZipShort.getBytes(alignment | (padded ? 0x8000 : 0));
	}

	@Override
	public ZipShort getCentralDirectoryLength()
	{
		return new ZipShort(2);
	}

	@Override
	public byte[] getLocalFileDataData()
	{
		byte[] localData = new byte[2 + contentLength];

		// Example: alignment 4 with padded set packs to 0x8004, which is written little-endian as
		// bytes 04 80; the rest of the array stays zero.
		ByteUtils.toLittleEndian(localData, alignment | (padded ? 0x8000 : 0), 0, 2);

		return localData;
	}

	@Override
	public void parseFromLocalFileData(byte[] data, int offset, int length)
		throws ZipException
	{
		parseFromCentralDirectoryData(data, offset, length);

		contentLength = length - 2;
	}

	@Override
	public void parseFromCentralDirectoryData(byte[] data, int offset, int length)
		throws ZipException
	{
		if (length < 2)
		{
			throw new ZipException("Too short content for ResourceAlignmentExtraField (0xa11e): " + length);
		}

		// the low 15 bits hold the alignment, the top bit the padding flag
		int current = ZipShort.getValue(data, offset);
		alignment = (short) (current & 0x7fff);
		padded = (current & 0x8000) != 0;
	}
}
