package dinesh.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a byte stream bit by bit, most significant bit first. Reads of whole bytes and reads of
 * bit fields can be mixed.
 */
public class BitInputStream extends InputStream {
	
	protected InputStream is;
	private int currentByte;
	private int currentOffset;

	public BitInputStream(InputStream is){
		this.is = is;
		this.currentByte = 0;
		this.currentOffset = 0;
	}
	
	protected BitInputStream(){ 
		this.currentByte = 0;
		this.currentOffset = 0;
	}
	
	// mandatory to implement..
	public int read() throws IOException {
		return read(8); 
	}
	
	public int available() throws IOException { return is.available(); }
	public long skip(long n) throws IOException { return is.skip(n); }
	public void close() throws IOException { is.close(); }
	
	public long availableBits() throws IOException { 
		// Counts the bits left in the partly read byte plus the whole bytes still in the stream.
		// For example, offset 3 with 2 bytes available gives 16 + 5 = 21.
		long temp = 8*available() + 8 - currentOffset; 
		// At offset 0 no byte is partly read, so only the bytes in the stream count.
		if (currentOffset == 0) temp -= 8;
		return temp;
	}
	
	/** reads the first n bits from stream and returns int value
	 */
	public int read(int n) throws IOException {
		// The value is built most significant bit first, and n = 0 returns 0.
		if (n < 0 || n > 32) 
			throw new IOException ("Minimum of 0 and maximum of 32 bits are supported");
		int accum = 0;
		for (int i=32-n;i<32;i++) {
			accum = accum << 1;
			int temp = this.readBit();
			// End of stream drops the bits already gathered and returns -1.
			if (temp == -1) { accum = -1; break; }
			accum = accum | temp;
		}
		return accum;
	}
	
	/** Tries to skip the bits till the next one that is divisible by 8 is reached
	 *	return  amount of bits skipped
	 */
	public int skipCurrentByte() throws IOException { 
		if (this.currentOffset > 0)
			return skipBits(8 - this.currentOffset ); 
		return 0;
	}
	
	/**
	 * Skips given amount of bits and returns that amount
	 */
	public int skipBits(int n) throws IOException { 
		for(int i = 0; i < n; i++) readBit();
		return n;
	}
	
	/** Returns 0 or 1, and -1 if there is no more data
	 */
	public int readBit() throws IOException { 
		// A new byte is fetched only on a byte boundary.
		if (this.currentOffset == 0)
			this.currentByte = this.is.read();
		if (this.currentByte == -1) return -1; 
		// Picks the bit at currentOffset, counting from the top. For example, offset 2 uses mask
		// 0x20 and then shifts right by 5.
		int bit = ((128 >>> this.currentOffset) & this.currentByte) >>> (8 - this.currentOffset - 1);
		this.currentOffset++;
		if (this.currentOffset == 8) this.currentOffset = 0;
		return bit;
	}
	
	public int getCurrentOffset() { return this.currentOffset; }

	
}
