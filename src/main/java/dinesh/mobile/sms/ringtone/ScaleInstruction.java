package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Instruction To Read/Write A ScaleInstruction.
 */
public class ScaleInstruction extends PatternInstruction implements Constants {
    private int noteScale;

    /** Constructor Of ScaleInstruction.*/
    public ScaleInstruction() {
        noteScale = 0;
    }

    /**
     * Constructor of ScaleInstruction Builds ScaleInstruction From String
     * @param note ScaleInstruction in Local Format.
     */
    public ScaleInstruction(String note) {
        noteScale = Integer.parseInt(note.substring(1));
    }

    /**
     * Constructor of ScaleInstruction Builds ScaleInstruction From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public ScaleInstruction(BitInputStream in)
            throws IOException {
        noteScale = in.read(NOTE_SCALE_BIT_LENGTH);
    }

    /**
     * Constructor of ScaleInstruction Builds ScaleInstruction From Note Scale.
     * @param ns The Note Scale.
     */
    public ScaleInstruction(int ns) {
        noteScale = ns;
    }

    /**
     * Returns The Length of ScaleInstruction.
     * @return Length of ScaleInstruction
     */
    public int length() {
        return 5;
    }

    /**
     * Writes the ScaleInstruction to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public void writeToStream(BitOutputStream out)
            throws Exception {
        out.write(getTypeID(), INSTRUCTION_ID_BIT_LENGTH);
        out.write(noteScale, NOTE_SCALE_BIT_LENGTH);
    }

    /**
     * Returns Short Pattern Instruction in Local Format Representing ScaleInstruction.
     * @return Short Pattern Instruction in Local Format Representing ScaleInstruction.
     */
    public String print() {
        return "S" + noteScale;
    }

    /**
     * Returns The PatternInstructionID of ScaleInstruction.
     * @return PatternInstructionID Of ScaleInstruction.
     */
    public int getTypeID() {
        return SCALE_INSTRUCTION;
    }

    /**
     * Returns The NoteScale Value of ScaleInstruction.
     * @return NoteScale value of ScaleInstruction.
     */
    public int getNoteScale() {
        return noteScale;
    }
}
