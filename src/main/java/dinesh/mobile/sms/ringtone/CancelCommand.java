package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Class of CancelCommand.
 * <br><br>
 * Command class which is providing to cancel the current action
 * <hr>
 * 
 */
public class CancelCommand extends CommandPart implements Constants {

  /**
   * Constructs command.
   * 
   */	
  public CancelCommand() {
  }
  
  /**
   * Constructs command given input stream.
   * 
   * @param bis bit input stream
   * @exception IOException if an I/O error occurs
   */	  
  public CancelCommand(BitInputStream bis) throws IOException {
    // Consumes one value at the default width, then discards the rest of the byte so the next part
    // starts byte-aligned.
    bis.read();
    bis.skipCurrentByte();
  }
  
  /**
   * Returns two bytes encoded of command
   * 
   * @return two byte encoded command
   */	
  public byte[] getBytes() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream(2);
    BitOutputStream bos = new BitOutputStream(baos);
    
    try {
      // Two 7-bit fields make 14 bits, which close pads into the two bytes the buffer is sized
      // for.
      bos.write(getType(),COMMAND_PART_BIT_LENGTH);
      bos.write(UNICODE_COMMAND,COMMAND_PART_BIT_LENGTH);
    
      bos.close();
    } catch(Exception e) {
      // Write errors are only printed; the caller then gets whatever bytes were buffered, possibly
      // fewer than two.
      e.printStackTrace();
    }
    
    return baos.toByteArray();
  }
  
  /**
   * Returns type of the command.
   * 
   * @return type of the command
   */	  
  public int getType() {
    return CANCEL_COMMAND;
  }
}
