package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Instruction To Read/Write A TempoInstruction.
 */
public class TempoInstruction extends PatternInstruction implements Constants {
    /**
     * 32 entries, one for each value of the 5-bit tempo field.
     */
    public static final int bpm_value[] = {25, 28, 31, 35, 40, 45, 50, 56, 63, 70, 80, 90, 100, 112, 125, 140, 160, 180, 200, 225, 250, 285, 320, 355, 400, 450, 500, 565, 635, 715, 800, 900};
    private int bpm;

    /** Constructor of TempoInstruction. */
    public TempoInstruction() {
        bpm = BPM_63;
    }

    /**
     * Constructor of TempoInstruction Builds TempoInstruction From String.
     * @param temp TempoInstruction in Local Format.
     */
    public TempoInstruction(String temp) {
        bpm = BPM_63;
        int t = Integer.parseInt(temp.substring(1));
        for (int xi = 0; xi < bpm_value.length; xi++) {
            if (bpm_value[xi] == t) {
                bpm = xi;
                break;
            }
        }
    }

    /**
     * Constructor of TempoInstruction Builds TempoInstruction From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public TempoInstruction(BitInputStream in)
            throws IOException {
        bpm = in.read(BEATS_PER_MINUTE_BIT_LENGTH);
    }

    /**
     * Constructor of TempoInstruction Builds TempoInstruction From int.
     * @param b Beats Per Minute Index of TempoInstruction.
     */
    public TempoInstruction(int b) {
        bpm = b;
    }

    /**
     * Returns The Length of TempoInstruction.
     * @return Length of TempoInstruction.
     */
    public int length() {
        return 8;
    }

    /**
     * Writes the TempoInstruction to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public void writeToStream(BitOutputStream out)
            throws Exception {
        out.write(getTypeID(), INSTRUCTION_ID_BIT_LENGTH);
        out.write(bpm, BEATS_PER_MINUTE_BIT_LENGTH);
    }

    /**
     * Returns Short Pattern Instruction in Local Format Representing TempoInstruction.
     * @return Short Pattern Instruction in Local Format Representing TempoInstruction.
     */
    public String print() {
        return "T" + bpm_value[bpm];
    }

    /**
     * Returns The PatternInstructionID of TempoInstruction.
     * @return PatternInstructionID Of TempoInstruction.
     */
    public int getTypeID() {
        return TEMPO_INSTRUCTION;
    }

    /**
     * Returns The BPM (Beats Per Minute) value of TempoInstruction.
     * @return BPM (Beats Per Minute) value of TempoInstruction.
     */
    public int getBPM() {
        return bpm;
    }
}
