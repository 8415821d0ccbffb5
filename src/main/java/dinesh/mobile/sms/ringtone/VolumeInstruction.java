package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Instruction To Read/Write A VolumeInstruction.
 */
public class VolumeInstruction extends PatternInstruction implements Constants {
    private int volume;

    /** Constructor of VolumeInstruction. */
    public VolumeInstruction() {
        volume = 7;
    }

    /**
     * Constructor of VolumeInstruction Builds VolumeInstruction From String.
     * @param vol VolumeInstruction in Local Format.
     */
    public VolumeInstruction(String vol) {
        volume = Integer.parseInt(vol.substring(1));
    }

    /**
     * Constructor of VolumeInstruction Builds VolumeInstruction From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public VolumeInstruction(BitInputStream in)
            throws IOException {
        volume = in.read(4);
    }

    /**
     * Constructor of VolumeInstruction Builds VolumeInstruction From int.
     * @param v Volume of VolumeInstruction.
     */
    public VolumeInstruction(int v) {
        volume = v;
    }

    /**
     * Returns The Length of VolumeInstruction.
     * @return Length of VolumeInstruction.
     */
    public int length() {
        return 7;
    }

    /**
     * Writes the VolumeInstruction to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public void writeToStream(BitOutputStream out)
            throws Exception {
        out.write(getTypeID(), INSTRUCTION_ID_BIT_LENGTH);
        out.write(volume, 4);
    }

    /**
     * Returns Short Pattern Instruction in Local Format Representing VolumeInstruction.
     * @return Short Pattern Instruction in Local Format Representing VolumeInstruction.
     */
    public String print() {
        return "V" + volume;
    }

    /**
     * Returns The PatternInstructionID of VolumeInstruction.
     * @return PatternInstructionID Of VolumeInstruction.
     */
    public int getTypeID() {
        return VOLUME_INSTRUCTION;
    }

    /**
     * Returns The Volume value of VolumeInstruction.
     * @return Volume value of VolumeInstruction.
     */
    public int getVolume() {
        return volume;
    }
}
