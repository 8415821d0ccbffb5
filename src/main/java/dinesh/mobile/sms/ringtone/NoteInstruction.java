package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Class of NoteInstruction
 * <hr>
 * 
 */
public class NoteInstruction extends PatternInstruction implements Constants {

  private int value;  			// Value of note 
  private int duration;			// Duration of note
  private int durationSpecifier;// Duration specifier of note
  
  /**
   * Constructs note instructions given string
   * 
   * @param str presentation of the instruction
   */	
  public NoteInstruction(String str) {
    int length = str.length();
    
    // Letters outside C to H and P leave value at 0; an empty string throws before this.
    switch(str.charAt(0)) {
      case 'C': value = C;
                break;
      case 'D': value = D;
                break;
      case 'E': value = E;
                break;
      case 'F': value = F;
                break;
      case 'G': value = G;
                break;
      case 'A': value = A;
                break;
      case 'H': value = H;
                break;
      case 'P': value = NOTE_P;
                break;
    }
    
    int index = 1;
    
    if(length > index) {
      if(str.charAt(1) == '#') {
        // Only C, D, F, G and A have sharps here, so "E#" and "H#" stay unchanged; the '#' is
        // still consumed.
        if(str.charAt(0) == 'C' || str.charAt(0) == 'D' || str.charAt(0) == 'F' ||  str.charAt(0) == 'G' ||  str.charAt(0) == 'A') {
          // Relies on each sharp's value being one above its natural note.
          value++;
        }
        index++;
      }
      
      durationSpecifier = NO_SPECIAL_DURATION;
      
      // Up to three dots map to SPEC_1..SPEC_3; extra dots are left unparsed.
      if(length > index && str.charAt(index) == '.') {
        durationSpecifier = SPEC_1;
        index++;
        if(length > index && str.charAt(index) == '.') {
          durationSpecifier = SPEC_2;
          index++;
          if(length > index && str.charAt(index) == '.') {
            durationSpecifier = SPEC_3;
            index++;
          }
        }
      }
      
      duration = 0;
      
      // Needs at least one character after '/'; a non-numeric suffix throws NumberFormatException.
      if(length > index + 1&&str.charAt(index) == '/') {
        switch(Integer.parseInt(str.substring(index + 1))) {
          // "/1" and unlisted denominators keep duration 0, so print shows "/1" only if DUR_1
          // equals 0.
          case 1: break;
          case 2: duration = DUR_2;
                  break;
          case 4: duration = DUR_4;
                  break;
          case 8: duration = DUR_8;
                  break;
          case 16: duration = DUR_16;
                   break;
          case 32: duration = DUR_32;
                   break;
        }
      }
    }
  }
  
  /**
   * Constructs note instructions given input stream
   * 
   * @param bis bit input stream
   * @exception IOException if an I/O error occurs
   */	
  public NoteInstruction(BitInputStream bis) throws IOException {
    // Fields are read in the same order and widths as writeToStream writes them after the 3-bit
    // type.
    value = bis.read(NOTE_VALUE_BIT_LENGTH);
    duration = bis.read(NOTE_DURATION_BIT_LENGTH);
    durationSpecifier = bis.read(NOTE_DURATION_SPECIFIER_BIT_LENGTH);
  }
  
  /**
   * Constructs note instructions given note value, its duration and duration specifier
   * 
   * @param value value of the note
   * @param duration of the note 
   * @param durationSpecifier duration specifier of the note
   */	
  public NoteInstruction(int value, int duration, int durationSpecifier) {
    this.value = value;
    this.duration = duration;
    this.durationSpecifier = durationSpecifier;
  }

  /**
   * Constructs note instructions given note value, its duration
   * 
   * @param value value of the note
   * @param duration of the note 
   */	
  public NoteInstruction(int value, int duration) {
    this.value = value;
    this.duration = duration;
    this.durationSpecifier = NO_SPECIAL_DURATION;
  }

  /**
   * Returns length (size) of note instruction.
   * 
   * @return length of the instruction
   */	
  public int length() {
    // 3 + 4 + 3 + 2 bits as written by writeToStream.
    return 12;
  }
  
  /**
   * Writes note instruction into bit stream
   * 
   * @param bos bit output stream
   */	
  public void writeToStream(BitOutputStream bos) throws Exception {
    bos.write(getTypeID(),INSTRUCTION_ID_BIT_LENGTH);
    bos.write(value,NOTE_VALUE_BIT_LENGTH);
    bos.write(duration,NOTE_DURATION_BIT_LENGTH);
    bos.write(durationSpecifier,NOTE_DURATION_SPECIFIER_BIT_LENGTH);
  }
  
  /**
   * Prints note instruction into string
   * 
   * @return presentation of note instruction
   */	
  public String print() {
    String temp = "";
    
    switch(value) {
      case C: temp = "C";
                break;
      case C_SH: temp = "C#";
                break;
      case D: temp = "D";
                break;
      case D_SH: temp = "D#";
                break;
      case E: temp = "E";
                break;
      case F: temp = "F";
                break;
      case F_SH: temp = "F#";
                break;
      case G: temp = "G";
                break;
      case G_SH: temp = "G#";
                break;
      case A: temp = "A";
                break;
      case A_SH: temp = "A#";
                break;
      case H: temp = "H";
                break;
      case NOTE_P: temp = "P";
                break;
    }

    // Falls through so that each specifier level adds one dot
    switch(durationSpecifier) {
      case SPEC_3: temp = temp + ".";
      case SPEC_2: temp = temp + ".";
      case SPEC_1: temp = temp + ".";
    }
    
    // No default case: an unlisted duration adds no suffix.
    switch(duration) {
      case DUR_2: temp = temp + "/2";
                   break;
      case DUR_4: temp = temp + "/4";
                   break;
      case DUR_8: temp = temp + "/8";
                   break;
      case DUR_16: temp = temp + "/16";
                   break;
      case DUR_32: temp = temp + "/32";
                   break;
      case DUR_1: temp = temp + "/1";
                  break;
    }
    
    return temp; 
  }
  
  /**
   * Returns type of note instruction, 1
   * 
   * @return type of note instruction, 1
   */	
  public int getTypeID() {
    return NOTE_INSTRUCTION;
  }
  
  /**
   * Return the value of note instruction
   * 
   * @return value of the note instruction
   */	
  public int getValue() {
    return value;
  }
  
  /**
   * Return the duration of note instruction
   * 
   * @return duration of the note instruction
   */	
  public int getDuration() {
    return duration;
  }
  
  /**
   * Return the durations specifier of note instruction
   * 
   * @return durations specifier of the note instruction
   */	
  public int getDurationSpecifier() {
    return durationSpecifier;
  }
}
