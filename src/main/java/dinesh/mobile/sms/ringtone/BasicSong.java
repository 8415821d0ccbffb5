package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Class of BasicSong.
 * <br><br>
 * Used for sound command, provides encoding of the song format
 * <hr>
 * 
 */
public class BasicSong extends SoundCommandSpecifier implements Constants {

  private String title;			// Contains the title
  private SongPattern[] pattern;	// Array of song patterns 
	
  /**
   * Constructs and initializes song given input stream.
   * 
   * @param bis input stream
   * @exception IOException if an I/O error occurs
   */	  
  public BasicSong(BitInputStream bis) throws IOException {
    // Title length comes from a 4-bit field, so a read title holds at most 15 characters.
    char[] chars = new char[bis.read(TITLE_LENGTH_BIT_LENGTH)];
    
    for(int i = 0; i < chars.length; i++) {
      // Each title character is read with the stream's default width, matching the single-argument
      // write in writeToStream.
      chars[i] = (char)bis.read();
    }       
    
    title = new String(chars);
    
    // Pattern count uses the default read width, mirroring bos.write(pattern.length) on output.
    pattern = new SongPattern[bis.read()];

    for(int i = 0; i < pattern.length; i ++) {
		  pattern[i] = new SongPattern(bis);
    }
  }

  /**
   * Constructs and initializes song given song pattern and string title.
   * 
   * @param title of the song
   * @param pattern array of song patterns
   */	  
  public BasicSong(String title,SongPattern[] pattern) {
  	this.title = title;
    this.pattern = pattern;
  }
  
  /**
   * Constructs and initializes song given song pattern and string title.
   * 
   * @param title of the song
   * @param pattern single song pattern
   */	    
  public BasicSong(String title, SongPattern pattern) {
    this.title = title;
    this.pattern = new SongPattern[1];
    this.pattern[0] = pattern;
  }
  
  /**
   * Constructs and initializes song given song pattern.
   * 
   * @param pattern single song pattern
   */	    
  public BasicSong(SongPattern pattern) {
    // Title stays null here, so length() and writeToStream throw until setTitle is called.
    this.pattern = new SongPattern[1];
    this.pattern[0] = pattern;
  }
  
  /**
   * Returns length of the song
   * 
   * @return length of song
   */	
  public int length() {
    // Bit count: 7 for the command type prefix, 8 per title character, 8 for the pattern count; a
    // title "AB" gives 7 + 16 + 8 = 31 before patterns.
    int length = 7 + (title.length()*8) + 8;
    
    for(int i = 0; i < pattern.length; i ++) {
      length += pattern[i].length();
    }
    
    return length;
  }
  
  /**
   * Writes song into output stream.
   * 
   * @param bos bit output stream
   * @exception Exception Writes declare for the exception
   */	
  public void writeToStream(BitOutputStream bos) throws Exception {
    // Song type goes in 3 bits, so getType must stay below 8.
    bos.write(getType(),SONG_TYPE_BIT_LENGTH);
    
    // Titles longer than 15 characters do not fit this 4-bit length field.
    bos.write(title.length(),TITLE_LENGTH_BIT_LENGTH);
    
    for(int i = 0;i < title.length(); i++) {
      bos.write(title.charAt(i));
    }
    
    // Pattern count is written before the patterns because the reading constructor sizes its array
    // from it.
    bos.write(pattern.length);
    
    for(int i = 0;i < pattern.length;i++) {
      pattern[i].writeToStream(bos);
    }
  }
  
  /**
   * Returns type of the song command.
   * 
   * @return type of the command
   */	  
  public int getType() {
    return BASIC_SONG;
  }
    
  /**
   * Returns the title of the song.
   * 
   * @return string title
   */	
  public String getTitle() {
    return title;
  }
  
  /**
   * Sets the title of the song.
   * 
   * @param title to be set
   */	
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Returns length of the pattern array 
   * 
   * @return length of the array
   */	
  public int getSongPatternLength() {
    return pattern.length;
  }
  
  /**
   * Returns pattern object given number i. 
   * 
   * @param i index of the pattern
   * @return pattern at index i
   */	
  public SongPattern getSongPattern(int i) {
    return pattern[i];
  }
}
