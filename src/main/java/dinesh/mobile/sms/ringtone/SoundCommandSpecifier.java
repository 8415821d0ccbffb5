package dinesh.mobile.sms.ringtone;

import dinesh.io.BitOutputStream;

/**
 * Abstract Class for Storing SoundCommandSpecifier under Sound Command.
 */
public abstract class SoundCommandSpecifier {
    /**
     * Returns The Length of SoundCommandSpecifier.
     * @return Length of SoundCommandSpecifier.
     */
    public abstract int length();

    /**
     * Returns The Type of SoundCommandSpecifier.
     * @return Type of SoundCommandSpecifier.
     */
    public abstract int getType();

    /**
     * Writes the SoundCommandSpecifier to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public abstract void writeToStream(BitOutputStream out)
            throws Exception;
}
