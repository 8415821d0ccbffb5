package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Class Representing Sound In RingtoneProgrammingLanguage.
 */
public class Sound extends CommandPart implements Constants {
    private SoundCommandSpecifier soundSpec;

    /**
     * Constructor of Sound Builds Sound From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public Sound(BitInputStream in)
            throws IOException {
        // Type 1 is BasicSong and type 2 is TemporarySong. Any other type leaves soundSpec null.
        switch (in.read(SONG_TYPE_BIT_LENGTH)) {
        case BASIC_SONG:
            soundSpec = new BasicSong(in);
            break;
        case TEMPORARY_SONG:
            soundSpec = new TemporarySong(in);
            break;
        }
        // Moves to the next byte boundary so the next command starts on a whole byte.
        in.skipCurrentByte();
    }

    /**
     * Constructor of Sound Builds Sound From SoundCommandSpecifier.
     * @param soundSpec The SoundCommandSpecifier.
     */
    public Sound(SoundCommandSpecifier soundSpec) {
        this.soundSpec = soundSpec;
    }

    /**
     * Returns Encoded Byte Representing Sound Command.
     * @return Encoded Byte Representing Sound Command.
     */
    public byte[] getBytes() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        BitOutputStream out = new BitOutputStream(bout);
        try {
            out.write(getType(), COMMAND_PART_BIT_LENGTH);
            soundSpec.writeToStream(out);
            // close() is needed so that any partly filled final byte reaches bout.
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * Returns The Type of Sound.
     * @return Type of Sound.
     */
    public int getType() {
        return SOUND_COMMAND;
    }

    /**
     * Returns the SoundCommandSpecifier of Sound.
     * @return SoundCommandSpecifier of Sound.
     */
    public SoundCommandSpecifier getSoundCommandSpecifier() {
        return soundSpec;
    }
}
