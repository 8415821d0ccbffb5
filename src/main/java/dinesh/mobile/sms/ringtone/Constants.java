/*
 * Gathers the ringtone constant groups into one interface, so classes that implement it, such as
 * BasicSong, NoteInstruction and the command parts, can use the note, duration, instruction and
 * command codes without qualification; it also adds bit widths for song fields.
 */
package dinesh.mobile.sms.ringtone;

import dinesh.mobile.sms.ringtone.constant.BeatsPerMinute;
import dinesh.mobile.sms.ringtone.constant.InstructionID;
import dinesh.mobile.sms.ringtone.constant.NoteDuration;
import dinesh.mobile.sms.ringtone.constant.NoteDurationSpecifier;
import dinesh.mobile.sms.ringtone.constant.NoteScale;
import dinesh.mobile.sms.ringtone.constant.NoteValue;
import dinesh.mobile.sms.ringtone.constant.PatternID;
import dinesh.mobile.sms.ringtone.constant.SongType;
import dinesh.mobile.sms.ringtone.constant.StyleValue;
import dinesh.mobile.sms.ringtone.constant.Volume;

/**
 * Interface of Constants.
 * <br><br>
 * Stores all constants used in ringtone programming.
 * <hr>
 * 
 */
public interface Constants extends BeatsPerMinute, dinesh.mobile.sms.ringtone.constant.CommandPart, InstructionID, NoteDuration, NoteDurationSpecifier, NoteScale, NoteValue, PatternID, SongType, StyleValue, Volume {
  /**
   * BasicSong reads and writes a title's character count in this many bits, so the field can hold
   * at most 15 characters.
   */
  public static final int TITLE_LENGTH_BIT_LENGTH = 4;
  public static final int LOOP_VALUE_BIT_LENGTH = 4;
  public static final int PATTERN_HEADER_ID_BIT_LENGTH = 3;
  public static final int PATTERN_HEADER_ID = 0;
}
