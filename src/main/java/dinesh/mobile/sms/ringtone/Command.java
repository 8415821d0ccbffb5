package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;

import java.io.IOException;

/**
 * Class of Command.
 * <br><br>
 * This class represents one Ringtone Programming Language command.
 * <hr>
 * 
 */
public class Command {
  private CommandPart[] part; 		// The parts of command

   /**
   * Constructs command given bit input stream.
   * 
   * @param bis bit input stream
   * @exception IOException if an I/O error occurs
   */	
  public Command(BitInputStream bis) throws IOException {
    // The first value is the part count; getBytes writes it as one leading byte.
    int length = bis.read();

    part = new CommandPart[length];
    
    for(int i = 0; i < length; i++) {
      // build returns null for an unknown type, which is stored as is and makes getBytes throw
      // later.
      part[i] = CommandPart.build(bis);
    }
  }
  
   /**
   * Constructs command given array of command parts.
   * 
   * @param part array of command parts
   */	
  public Command(CommandPart[] part) {
    this.part = part;
  }
  
   /**
   * Constructs command given command part.
   * 
   * @param part command part
   */	
  public Command(CommandPart part) {
    this.part = new CommandPart[1];
    this.part[0] = part;
  }

  /**
   * Constructs command given sound.
   * 
   * @param sound the sound command part
   */	
  public Command (Sound sound) {
    part = new CommandPart[2];
    // A sound is always preceded by the ringing tone programming part, giving a two-part command.
    part[0] = new RingingToneProgramming();
    part[1] = sound;
  } 

  /**
   * Returns number of command parts.
   */	
  public int getCommandPartLength() {
    return part.length;
  }
  
   /**
   * Encoding the command into byte array.
   * 
   * @return byte array 
   */	
  public byte[] getBytes() {
    // Starts at 1 to reserve the leading count byte.
    int length = 1;
    byte[][] temp = new byte[part.length][];
    byte[] data;

    for(int i = 0; i < part.length; i++) {
      temp[i] = part[i].getBytes();
    
      length += temp[i].length;
  	}
  
    data = new byte[length];
  
    // The count is narrowed to a byte, so more than 255 parts would be stored wrongly.
    data[0] = (byte)part.length;

    // Each part is copied directly after the previous one; offset advances by that part's length
    // after the copy.
    for(int i = 0, offset = 1; i < part.length; offset += temp[i].length, i++) {
      System.arraycopy(temp[i],0,data,offset,temp[i].length);
    }
  
	  return data;
  }

   /**
   * Return the command part with given index i  .
   * 
   * @param i index of the command part
   * @return command part with index i
   */	
  public CommandPart getCommandPart (int i) {
    return part[i];
  } 
}
