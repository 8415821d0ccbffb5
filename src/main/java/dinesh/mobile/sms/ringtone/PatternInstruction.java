package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Class of PatternInstruction.
 * <br><br>
 * Basic class of ringtone programming language pattern instruction.
 * <hr>
 * 
 */
public abstract class PatternInstruction implements Constants {

  /**
   * Creates pattern instruction given bit input stream
   * 
   * @param bis bit input stream
   * @return Instruction initialized according to the input stream 
   * @exception IOException if an I/O error occurs
   */	
  public static PatternInstruction build(BitInputStream bis) throws IOException {
    // The 3-bit type code chooses the subclass, which reads its own fields; unknown codes return
    // null.
    int value = bis.read(INSTRUCTION_ID_BIT_LENGTH);
    
    switch(value) {
      case NOTE_INSTRUCTION: return new NoteInstruction(bis);
      case STYLE_INSTRUCTION: return new StyleInstruction(bis);
      case TEMPO_INSTRUCTION: return new TempoInstruction(bis);
      case VOLUME_INSTRUCTION: return new VolumeInstruction(bis);
      case SCALE_INSTRUCTION: return new ScaleInstruction(bis);
      default:
        return null;
    }
  }
  
  /**
   * Creates pattern instruction given string instruction
   * 
   * @param instr string instruction
   * @return Instruction initialized according to the string value
   */	
  public static PatternInstruction build(String instr) {
    // The first letter selects the kind; any other letter, including note letters and 'P', is
    // parsed as a note. An empty string throws.
    switch(instr.charAt(0)) {
      case 'T':
        return new TempoInstruction(instr);
      case 'S':
        return new ScaleInstruction(instr);
      case 'V':
        return new VolumeInstruction(instr);
    }
    
    return new NoteInstruction(instr);
  }

  /**
   * Abstract method which writes instruction into output stream
   * 
   * @param bos bit output stream
   * @exception Exception Write declare the exception
   */	
  public abstract void writeToStream(BitOutputStream bos) throws Exception;
  
  /**
   * Abstract method which returns instruction id
   * 
   * @return instruction id
   */	
  public abstract int getTypeID();
  
  /**
   * Abstract method which returns length of instruction
   * 
   * @return length of instruction
   */	
  public abstract int length();
  
  /**
   * Abstract method which prints instruction 
   * 
   * @return instruction as string
   */	
  public abstract String print();
}
