package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;

import java.io.IOException;

/**
 * Class Unicode.
 */
public class Unicode extends CommandPart implements Constants {

    /** Constructor of Unicode. */
    public Unicode() {
    }

    /**
     * Constructor of Unicode Builds Unicode From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public Unicode(BitInputStream in)
            throws IOException {
        in.skipCurrentByte();
    }

    /**
     * Returns Encoded Byte Representing Unicode Command.
     * @return Encoded Byte Representing Unicode Command.
     */
    public byte[] getBytes() {
        byte[] b = new byte[1];
        b[0] = 68;
        return b;
    }

    /**
     * Returns The Type of Unicode.
     * @return Type of Unicode.
     */
    public int getType() {
        return UNICODE_COMMAND;
    }
}
