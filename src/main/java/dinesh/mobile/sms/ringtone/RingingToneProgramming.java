package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;

import java.io.IOException;

/**
 * Class of RingingToneProgramming
 * <br><br>
 * Standard command for Ringtone programming
 * <hr>
 * 
 */
public class RingingToneProgramming extends CommandPart implements Constants {	
  
   /**
   * Constructs command 
   * 
   */	
  public RingingToneProgramming() {
  }
  
   /**
   * Constructs command given input stream
   * 
   * @param bis bit input stream
   * @exception IOException handles if an I/O error occurs
   */	  
  public RingingToneProgramming(BitInputStream bis) throws IOException {
    // Discards the rest of the current byte so the next part starts on a byte boundary.
    bis.skipCurrentByte();
  }
  
   /**
   * Returns byte array encoded the command part
   * 
   * @return byte array encoded the command part
   */	
  public byte[] getBytes() {
    byte[] array = new byte[1];
    
    // One fixed byte, unlike the bit-stream encoding used by the other parts.
    array[0] = 0x4A;
    
    return array;
  }
  
   /**
   * Returns type of the command.
   * 
   * @return type of the command
   */	  
  public int getType() {
    return RING_TONE_PROGRAMMING;
  }
}
