package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Instruction To Read/Write A StyleInstruction.
 */
public class StyleInstruction extends PatternInstruction implements Constants {
    private int styleValue;

    /** Constructor of StyleInstruction. */
    public StyleInstruction() {
        styleValue = NATURAL_STYLE;
    }

    /**
     * Constructor of StyleInstruction Builds StyleInstruction From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public StyleInstruction(BitInputStream in)
            throws IOException {
        styleValue = in.read(STYLE_VALUE_BIT_LENGTH);
    }

    /**
     * Constructor of StyleInstruction Builds StyleInstruction From Style Value.
     * @param styleValue The Style Value or The StyleInstruction.
     */
    public StyleInstruction(int styleValue) {
        this.styleValue = styleValue;
    }

    /**
     * Returns The Length Of Style Instruction.
     * @return Length Of Style Instruction.
     */
    public int length() {
        return 5;
    }

    /**
     * Writes the StyleInstruction to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public void writeToStream(BitOutputStream out)
            throws Exception {
        out.write(getTypeID(), INSTRUCTION_ID_BIT_LENGTH);
        out.write(styleValue, STYLE_VALUE_BIT_LENGTH);
    }

    /**
     * Returns Short Pattern Instruction in Local Format Representing StyleInstruction.
     * @return Short Pattern Instruction in Local Format Representing StyleInstruction.
     */
    public String print() {
        return "";
    }

    /**
     * Returns The PatternInstructionID of StyleInstruction.
     * @return PatternInstructionID Of StyleInstruction.
     */
    public int getTypeID() {
        return STYLE_INSTRUCTION;
    }

    /**
     * Returns The StyleInstruction value of StyleInstruction.
     * @return StyleInstruction value of StyleInstruction.
     */
    public int getStyleValue() {
        return styleValue;
    }
}
