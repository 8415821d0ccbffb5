package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Sequence of Pattern Instructions.
 */
public class SongPattern implements Constants {
    private int headerID, id, loop, specifier;
    private PatternInstruction instruction[];

    /**
     * Constructor of SongPattern Builds SongPattern From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public SongPattern(BitInputStream in)
            throws IOException {
        headerID = in.read(PATTERN_HEADER_ID_BIT_LENGTH);
        id = in.read(PATTERN_ID_BIT_LENGTH);
        loop = in.read(LOOP_VALUE_BIT_LENGTH);
        specifier = in.read();
        // specifier is the number of instructions that follow in the stream.
        instruction = new PatternInstruction[specifier];
        for (int xi = 0; xi < specifier; xi++) {
            instruction[xi] = PatternInstruction.build(in);
        }
    }

    /**
     * Constructor of SongPattern Builds SongPattern From PatternInstruction and Sets Default Values(0) to Rest Of The Attributes.
     * @param instruction The PatternInstruction.
     */
    public SongPattern(PatternInstruction instruction[]) {
        this.instruction = instruction;
        // Keeps the count field equal to the array size so the encoded stream can be read back.
        specifier = instruction.length;
        loop = 0;
        id = A_PART;
        headerID = PATTERN_HEADER_ID;
    }

    /**
     * Writes the SongPattern to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public void writeToStream(BitOutputStream out)
            throws Exception {
        out.write(headerID, PATTERN_HEADER_ID_BIT_LENGTH);
        out.write(id, PATTERN_ID_BIT_LENGTH);
        out.write(loop, LOOP_VALUE_BIT_LENGTH);
        // Written as a full 8-bit value, matching the 8 counted in length().
        out.write(specifier);
        if (instruction != null) {
            for (int xi = 0; xi < instruction.length; xi++) {
                instruction[xi].writeToStream(out);
            }
        }
    }

    /**
     * Returns the Length of SongPattern.
     * @return Length of SongPattern.
     */
    public int length() {
        int len = 3 + 2 + 4 + 8;
        if (instruction != null) {
            for (int xi = 0; xi < instruction.length; xi++) {
                len += instruction[xi].length();
            }
        }
        return len;
    }

    /**
     * Returns The Header ID of SongPattern.
     * @return The Header ID of SongPattern.
     */
    public int getHeaderID() {
        return headerID;
    }

    public int getID() {
        return id;
    }

    public int getLoop() {
        return loop;
    }

    public int getSpecifier() {
        return specifier;
    }

    public int getPatternInstructionLength() {
        return instruction.length;
    }

    public PatternInstruction getPatternInstruction(int index) {
        return instruction[index];
    }
}
