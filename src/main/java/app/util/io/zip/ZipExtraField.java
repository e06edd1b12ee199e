package app.util.io.zip;

import java.util.zip.ZipException;

/**
 * An extra field of a zip entry, with its local and central directory forms.
 */
public interface ZipExtraField
{
	ZipShort getHeaderId();

	ZipShort getLocalFileDataLength();

	byte[] getLocalFileDataData();

	ZipShort getCentralDirectoryLength();

	byte[] getCentralDirectoryData();

	void parseFromLocalFileData(byte[] data, int offset, int length) throws ZipException;

	void parseFromCentralDirectoryData(byte[] data, int offset, int length) throws ZipException;
}
