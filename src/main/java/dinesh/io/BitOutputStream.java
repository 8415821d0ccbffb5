package dinesh.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stream to be used for writing bit-wise a file or ...
 */
public class BitOutputStream extends OutputStream {
	
	protected OutputStream os;
	private int currentByte;
	private int currentOffset;

	public BitOutputStream(OutputStream os){
		this.os = os;
		this.currentByte = 0;
		this.currentOffset = 0;
	}
	
	protected BitOutputStream(){ 
		this.currentByte = 0;
		this.currentOffset = 0;
	} 
	
	// mandatory to implement..
	public void write(int b) throws IOException { 
		write(b, 8); 
	}
	
	public void flush() throws IOException { os.flush(); }

	/**
	 * A partly filled byte is written with its unwritten low bits left at 0.
	 */
	public void close() throws IOException { 
		if (this.currentOffset > 0) this.os.write(this.currentByte);
		os.close(); 
	}
	
	/**
	 * base function, writes int to the stream with n (max 31) bits
	 * @param b The int
	 * @param n The amount of bits (least significant ones, written highest first)
	 */
	public void write(int b, int n) throws IOException { 
		// At most 31 bits, so the mask 1 << 30 never reaches the sign bit.
		if (n < 0 || n > 31) 
			throw new IOException ("Minimum of 0 and maximum of 31 bits are supported");
		for (int i=31-n;i<31;i++) {
			// Writes bit (30 - i), which runs from n-1 down to 0. For example, b = 5 with n = 3
			// writes 1, 0, 1.
			writeBit((1<<(30-i) & b) >> (32-i-2));
		}
	}
	
	/**
	 * Flush byte with ones or zeros to empty byte
	 * @param type 0->zeros, anything else->ones
	 */
	public void flush(int type) throws IOException { 
		// Writing the low bits of 0xFF pads with ones.
		int i = (type==0)?0x0:0xFF;
		if (this.currentOffset > 0) this.write(i, 8-this.currentOffset);
		// The plain flush() only forwards to the underlying stream and never writes a partial
		// byte.
		flush(); 
	}
	
	/** Writes a bit into the current byte, which is written out once full
	 */
	public void writeBit(int b) throws IOException {
		int i = 128 >>> this.currentOffset;
		if (b == 0) this.currentByte = this.currentByte &(~i);
		else this.currentByte = this.currentByte | i;
		// The byte goes out when its eighth bit is set. It is then cleared so that later padding
		// bits start at 0.
		if (++this.currentOffset == 8) {
			this.os.write(this.currentByte);
			this.currentByte = 0;
			this.currentOffset = 0;
		}
	}
	
	public int getCurrentOffset() { return this.currentOffset; }

	
}
