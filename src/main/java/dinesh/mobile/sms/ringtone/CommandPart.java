package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;

import java.io.IOException;

/**
 * Class of CommandPart.
 * <br><br>
 * Class which provides basic part for each command in parser, such as Ringing tone programming commands,
 *	cancel command and sound command
 * <hr>
 * 
 */
public abstract class CommandPart implements Constants {
  
   /**
   * Builds part of the command given bit input stream.
   * 
   * @param bis bit input stream
   * @exception IOException if an I/O error occurs
   * 
   * @return command part initialized according to the stream
   */	
  public static CommandPart build(BitInputStream bis) throws IOException {
    // Every part starts with a 7-bit type code that selects the subclass, which reads the
    // remainder.
    int value = bis.read(COMMAND_PART_BIT_LENGTH);
    
    switch(value) {
      case RING_TONE_PROGRAMMING: return new RingingToneProgramming(bis);
      case CANCEL_COMMAND: return new CancelCommand(bis);
      case UNICODE_COMMAND: return new Unicode(bis);
      case SOUND_COMMAND: return new Sound(bis);
      default:
        // Unknown type codes yield null rather than an exception, so callers must check.
        return null;
    }
  }
  
   /**
   * Abstract method, implemented in each command part.
   * 
   * @return type of the command
   */	
  public abstract int getType();
  
   /**
   * Abstract method, implemented in each command part.
   * 
   * @return byte array encoded the command part
   */	
  public abstract byte[] getBytes();

}
