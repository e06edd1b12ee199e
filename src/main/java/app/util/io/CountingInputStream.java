package app.util.io;

import java.io.IOException;
import java.io.InputStream;

public abstract class CountingInputStream extends InputStream
{
	public long count;
	public final byte[] singleByte = new byte[1];

	public void countBytes(final int size)
	{
		// -1 marks the end of the stream and is not counted
		if (size != -1L)
		{
			count += size;
		}
	}

	@Override
	public int read() throws IOException
	{
		// Routing through the array read lets a subclass count this byte there. The mask maps it
		// to 0..255, so byte -1 becomes 255.
		int ret = read(singleByte, 0, 1);

		return (ret == -1) ? ret : (singleByte[0] & 0xFF);
	}
}
