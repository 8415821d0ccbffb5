package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p> RingtoneProgrammingLanguage is a set of Commands.</p>
 */
public class RingtoneProgrammingLanguage {
    /**
     * Holds the commands in order; getBytes writes them in this order.
     */
    private Command command[];
    /** RtttlFormat ring tone type.*/
    public final static String RTTTL_TYPE = "rtttl";
    /** Nokia Composer ring tone type.*/
    public final static String NOKIA_TYPE = "nokia";
    /** User defined local format ring tone type.*/
    public final static String LOCAL_TYPE = "local";

    /**
     * Returns the String after Removing Heading And Trailing Spaces. Multiple Spaces In String are Replaced With Single Space.
     * @param s String whose Spaces are to be Trimmed.
     * @return The String after Removing Heading And Trailing Spaces.
     */
    public static String spaceTrimmedString(String s) {
        String tempString = "";
        char c;
        boolean nextCharBool = false;
        if (s == null) {
            s = "";
        }
        for (int x = 0; x < s.length(); x++) {
            c = s.charAt(x);
            // A space is copied only right after a non-space, so each run of spaces becomes one
            // space and leading spaces are dropped.
            if (c == ' ' && nextCharBool) {
                tempString = tempString + ' ';
                nextCharBool = false;
            } else if (c != ' ') {
                tempString = tempString + c;
                nextCharBool = true;
            }
        }
        // At most one trailing space can remain after the loop, so deleting one character is
        // enough.
        if (tempString.length() > 0 && tempString.charAt(tempString.length() - 1) == ' ') {
            tempString = new StringBuffer(tempString).deleteCharAt(tempString.length() - 1).toString();
        }
        return tempString;
    }

    /**
     * Returns the same RingTone Converted in Specified Format.
     * @param ringtone RingTone String.
     * @param ringToneType RingTone Type.
     * @return The same RingTone Converted in Specified Format.
     */
    public static String changeFormat(String ringtone, String ringToneType) {
        char c;
        if (ringtone == null) {
            return null;
        }
        // The appended space makes sure the final note is flushed by the space branch.
        String ringtoneCopy = spaceTrimmedString(ringtone.replace(',', ' ').replace(';', ' ').replace(':', ' ')).toLowerCase() + ' ';
        // prevField says which value the next digits extend. It starts as "duration", so leading
        // digits are taken as a note length.
        String noteName = "", scaleVal, durationVal, dotsVal, sharpVal, newRingtone = "", prevField = "duration", previousChar, defaultDuration = "4", defaultOctave = "1", lastOctave = "1", tempo = "63", volume = "7", lastFormatType = RTTTL_TYPE;
        scaleVal = "";
        durationVal = "";
        dotsVal = "";
        sharpVal = "";
        previousChar = " ";
        for (int xi = 0; xi < ringtoneCopy.length(); xi++) {
            c = ringtoneCopy.charAt(xi);
            if (Character.isDigit(c)) {
                // Digits are appended, not parsed, so "32" arrives as "3" then "2".
                if (!prevField.equals("")) {
                    if (prevField.equals("default duration")) {
                        defaultDuration = defaultDuration + c;
                    } else if (prevField.equals("default scale")) {
                        defaultOctave = defaultOctave + c;
                    } else if (prevField.equals("previous scale")) {
                        lastOctave = lastOctave + c;
                    } else if (prevField.equals("tempo")) {
                        tempo = tempo + c;
                    } else if (prevField.equals("volume")) {
                        volume = volume + c;
                    } else if (prevField.equals("duration")) {
                        durationVal = durationVal + c;
                    } else if (prevField.equals("scale")) {
                        scaleVal = scaleVal + c;
                    }
                }
            } else if (c == ' ') {
                try {
                    // Octaves are kept in the range 0..3. Example: o=6 becomes 2, and RTTTL output
                    // later adds 4 to give 6 again.
                    defaultOctave = "" + (Integer.parseInt(defaultOctave) % 4);
                    lastOctave = "" + (Integer.parseInt(lastOctave) % 4);
                    scaleVal = "" + (Integer.parseInt(scaleVal) % 4);
                } catch (Exception e) {
                    // empty or non-numeric values are left unchanged
                }
                // The text that ended at this space decides what is written. Header fields such as
                // d=, o= and b= produce no note.
                if (prevField.equals("")) {
                } else if (prevField.equals("default duration")) {
                    if (defaultDuration.trim().length() == 0) {
                        defaultDuration = "1";
                    }
                } else if (prevField.equals("default scale")) {
                    // Until an explicit scale appears, notes use the new default octave. Local output
                    // keeps the octave it has set, so its next note adds an S command when they differ.
                    if (!ringToneType.equals(LOCAL_TYPE)) {
                        lastOctave = defaultOctave;
                    }
                } else if (prevField.equals("previous scale")) {
                    if (ringToneType.equals(LOCAL_TYPE)) {
                        newRingtone = newRingtone + "S" + (Integer.parseInt(lastOctave) % 4) + ';';
                    }
                } else if (prevField.equals("tempo")) {
                    if (ringToneType.equals(LOCAL_TYPE)) {
                        newRingtone = newRingtone + "T" + tempo + ';';
                    }
                } else if (prevField.equals("volume")) {
                    if (ringToneType.equals(LOCAL_TYPE)) {
                        newRingtone = newRingtone + "V" + volume + ';';
                    }
                } else {
                    // Nokia order is duration, dots, sharp, name, octave. A missing octave falls
                    // back to last, then default, then 1.
                    if (ringToneType.equals(NOKIA_TYPE)) {
                        if (durationVal.length() > 0) {
                            newRingtone = newRingtone + durationVal;
                        } else if (defaultDuration.length() > 0) {
                            newRingtone = newRingtone + defaultDuration;
                        } else {
                            newRingtone = newRingtone + '4';
                        }
                        if (noteName.equals("p") || noteName.equals("-")) {
                            newRingtone = newRingtone + '-';
                        } else {
                            if (noteName.equals("h")) {
                                noteName = "b";
                            }
                            newRingtone = newRingtone + dotsVal + sharpVal + noteName;
                            if (scaleVal.length() > 0) {
                                newRingtone = newRingtone + (Integer.parseInt(scaleVal) % 4);
                            } else if (lastOctave.length() > 0) {
                                newRingtone = newRingtone + (Integer.parseInt(lastOctave) % 4);
                            } else if (defaultOctave.length() > 0) {
                                newRingtone = newRingtone + (Integer.parseInt(defaultOctave) % 4);
                            } else {
                                newRingtone = newRingtone + '1';
                            }
                        }
                        newRingtone = newRingtone + ',';
                    } else if (ringToneType.equals(RTTTL_TYPE)) {
                        // In RTTTL the duration is left out when it equals the default from the d=
                        // header.
                        if (durationVal.length() != 0 && !durationVal.equals(defaultDuration)) {
                            if (durationVal.length() > 0) {
                                newRingtone = newRingtone + durationVal;
                            } else if (defaultDuration.length() > 0) {
                                newRingtone = newRingtone + defaultDuration;
                            } else {
                                newRingtone = newRingtone + '4';
                            }
                        }
                        if (noteName.equals("p") || noteName.equals("-")) {
                            newRingtone = newRingtone + 'p';
                        } else {
                            if (noteName.equals("h")) {
                                noteName = "b";
                            }
                            newRingtone = newRingtone + noteName + sharpVal + dotsVal;
                            // The octave is written only when it differs from the default, and is
                            // shifted by 4 into RTTTL numbering.
                            if (scaleVal.length() > 0 && !scaleVal.equals(defaultOctave)) {
                                newRingtone = newRingtone + ((Integer.parseInt(scaleVal) % 4) + 4);
                            } else if (lastOctave.length() > 0 && !lastOctave.equals(defaultOctave)) {
                                newRingtone = newRingtone + ((Integer.parseInt(lastOctave) % 4) + 4);
                            }
                        }
                        newRingtone = newRingtone + ',';
                    } else if (ringToneType.equals(LOCAL_TYPE)) {
                        if (noteName.equals("p") || noteName.equals("-")) {
                            newRingtone = newRingtone + 'p';
                        } else {
                            // In local output an S command is added only when the octave changes,
                            // and lastOctave tracks the octave now in effect.
                            if (scaleVal.length() > 0) {
                                if (!scaleVal.equals(lastOctave)) {
                                    newRingtone = newRingtone + "S" + (Integer.parseInt(scaleVal) % 4) + ';';
                                    lastOctave = scaleVal;
                                }
                            } else if (!lastFormatType.equals(LOCAL_TYPE)) {
                                if (!defaultOctave.equals(lastOctave)) {
                                    newRingtone = newRingtone + "S" + (Integer.parseInt(defaultOctave) % 4) + ';';
                                    lastOctave = defaultOctave;
                                }
                            }
                            // Local notation uses h for b. Nokia and RTTTL map h back to b.
                            if (noteName.equals("b")) {
                                noteName = "h";
                            }
                            newRingtone = newRingtone + noteName + sharpVal + dotsVal;
                        }
                        newRingtone = newRingtone + (durationVal.length() > 0 ? "/" + durationVal : (defaultDuration.length() > 0 ? "/" + defaultDuration : "/4")) + ';';
                    }
                    // Per-note fields are cleared so the next note does not inherit sharp, dots or
                    // an explicit octave.
                    durationVal = "";
                    sharpVal = "";
                    dotsVal = "";
                    scaleVal = "";
                    noteName = "";
                }
                prevField = "duration";
            } else {
                if (c == '#') {
                    sharpVal = "#";
                } else if (c == '.') {
                    dotsVal = dotsVal + '.';
                } else if (c == 'c' || c == 'd' || c == 'e' || c == 'f' || c == 'g' || c == 'h' || c == 'a' || c == 'b' || c == 'p' || c == '-') {
                    noteName = noteName + c;
                    prevField = "scale";
                } else if (c == '/') {
                    lastFormatType = LOCAL_TYPE;
                    prevField = "duration";
                    durationVal = "";
                } else if (c == 't') {
                    prevField = "tempo";
                    tempo = "";
                } else if (c == 'v') {
                    prevField = "volume";
                    volume = "";
                } else if (c == 's') {
                    lastFormatType = LOCAL_TYPE;
                    prevField = "previous scale";
                    lastOctave = "";
                } else if (c == '=') {
                    noteName = "";
                    if (previousChar.charAt(0) == 'b') {
                        prevField = "tempo";
                        tempo = "";
                    } else if (previousChar.charAt(0) == 'o') {
                        prevField = "default scale";
                        defaultOctave = "";
                    } else if (previousChar.charAt(0) == 'd') {
                        prevField = "default duration";
                        defaultDuration = "";
                    }
                }
            }
            previousChar = "" + c;
        }
        // Local format is emitted upper case, so a note such as "c#" becomes "C#".
        if (ringToneType.equals(LOCAL_TYPE)) {
            newRingtone = newRingtone.toUpperCase();
        }
        // The header comes last in the code so it uses defaults found anywhere in the input.
        if (ringToneType.equals(RTTTL_TYPE)) {
            newRingtone = "d=" + defaultDuration + ",o=" + ((Integer.parseInt(defaultOctave) % 4) + 4) + ",b=" + tempo + ":" + newRingtone;
        }
        return newRingtone;
    }

    /**
     * Returns the same RingTone Converted in Local Format(User Defined).
     * @param ringtone RingTone String.
     * @return The same RingTone Converted in Local Format.
     */
    public static String localFormat(String ringtone) {
        return changeFormat(ringtone, LOCAL_TYPE);
    }

    /**
     * Returns the same RingTone Converted in NokiaFormat .
     * @param ringtone RingTone String.
     * @return The same RingTone Converted in NokiaFormat (Nokia Composer Format).
     */
    public static String nokiaFormat(String ringtone) {
        return changeFormat(ringtone, NOKIA_TYPE);
    }

    /**
     * Returns the same RingTone Converted in Ringing Tones Text Transfer Language Format.
     * @param ringtone RingTone String.
     * @return The same RingTone Converted in Ringing Tones Text Transfer Language Format.
     */
    public static String rtttlFormat(String ringtone) {
        return changeFormat(ringtone, RTTTL_TYPE);
    }

    /**
     * Encodes the PatternInstruction and SongName.
     * @param songname The Song Title.
     * @param instruction PatternInstruction .
     * @return byte[] Representing PatternInstruction and SongName Encoded.
     */
    public static byte[] encode(String songname, PatternInstruction[] instruction) {
        return build(songname, instruction).getBytes();
    }

    /**
     * Returns RingtoneProgrammingLanguage from PatternInstruction and Specified Song Name.
     * @param songName The Song Title.
     * @param instruction PatternInstruction.
     * @return RingtoneProgrammingLanguage from PatternInstruction and Specified Song Name.
     */
    public static RingtoneProgrammingLanguage build(String songName, PatternInstruction instruction[]) {
        return new RingtoneProgrammingLanguage(new Command(new Sound(new BasicSong(songName, new SongPattern(instruction)))));
    }

    /**
     * Returns RingtoneProgrammingLanguage from PatternInstruction in Local Format and Specified Song Name.
     * @param songname The Song Title.
     * @param shortPatternInstruction Short PatternInstruction.
     * @return RingtoneProgrammingLanguage from PatternInstruction in Local Format and Specified Song Name.
     */
    public static RingtoneProgrammingLanguage build(String songname, String shortPatternInstruction) {
        Vector pv = new Vector();
        String inst = "";
        for (int x = 0; x < shortPatternInstruction.length(); x++) {
            if (shortPatternInstruction.charAt(x) == ';') {
                pv.addElement(PatternInstruction.build(inst));
                inst = "";
            } else {
                inst = inst + shortPatternInstruction.charAt(x);
            }
        }
        PatternInstruction pi[] = new PatternInstruction[pv.size()];
        for (int x = 0; x < pv.size(); x++) {
            pi[x] = (PatternInstruction) pv.elementAt(x);
        }
        return build(songname, pi);
    }

    /**
     * Constructor of RingtoneProgrammingLanguage Builds RingtoneProgrammingLanguage from ByteArray.
     * @param data The ByteArray to be Build into RingtoneProgrammingLanguage.
     * @exception IOException Unable to Read From Stream.
     */
    public RingtoneProgrammingLanguage(byte data[]) throws IOException {
        ByteArrayInputStream byteIP = new ByteArrayInputStream(data);
        BitInputStream bitInput = new BitInputStream(byteIP);
        Vector tmpCommand = new Vector();
        while (bitInput.availableBits() > 8) {
            tmpCommand.addElement(new Command(bitInput));
        }
        command = new Command[tmpCommand.size()];
        for (int xi = 0; xi < command.length; xi++) {
            command[xi] = (Command) tmpCommand.elementAt(xi);
        }
    }

    /**
     * Constructor of RingtoneProgrammingLanguage Builds RingtoneProgrammingLanguage from Command Array.
     * @param cmd The Command Array to be Build into RingtoneProgrammingLanguage.
     */
    public RingtoneProgrammingLanguage(Command cmd[]) {
        this.command = cmd;
    }

    /**
     * Constructor of RingtoneProgrammingLanguage Builds RingtoneProgrammingLanguage from a Single Command.
     * @param cmd The Command to be Build into RingtoneProgrammingLanguage.
     */
    public RingtoneProgrammingLanguage(Command cmd) {
        command = new Command[1];
        command[0] = cmd;
    }

    /**
     * Returns the Length of RingtoneProgrammingLanguage.
     * @return Length of RingtoneProgrammingLanguage.
     */
    public int getCommandLength() {
        return command.length;
    }

    /**
     * Returns the Command for The Specified Command Index.
     * @param index Command Index in The RingtoneProgrammingLanguage.
     * @return The Command for The Specified Command Index.
     */
    public Command getCommand(int index) {
        return command[index];
    }

    /**
     * Returns The ByteArray Representing The RingtoneProgrammingLanguage.
     * @return The ByteArray Representing The RingtoneProgrammingLanguage.
     */
    public byte[] getBytes() {
        byte byteCommand[][] = new byte[command.length][];
        // Starts at 1 to reserve the final byte, which is set to 0 as a terminator.
        int pos = 1;
        for (int xi = 0; xi < command.length; xi++) {
            byteCommand[xi] = command[xi].getBytes();
            pos = pos + byteCommand[xi].length;
        }
        byte allBytes[] = new byte[pos];
        pos = 0;
        for (int xi = 0; xi < command.length; xi++) {
            System.arraycopy(byteCommand[xi], 0, allBytes, pos, byteCommand[xi].length);
            pos = pos + byteCommand[xi].length;
        }
        allBytes[allBytes.length - 1] = 0;
        return allBytes;
    }
}
