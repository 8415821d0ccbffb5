package dinesh.mobile.sms.ringtone;

import dinesh.io.BitInputStream;
import dinesh.io.BitOutputStream;

import java.io.IOException;

/**
 * Class Representing Temporary Song In RingtoneProgrammingLanguage.
 */
public class TemporarySong extends SoundCommandSpecifier implements Constants {
    private SongPattern pattern[];

    /**
     * Constructor of TemporarySong Builds TemporarySong From BitInputStream.
     * @param in The BitInputStream.
     * @exception IOException Unable to Read From Stream.
     */
    public TemporarySong(BitInputStream in)
            throws IOException {
        // Reads the pattern count as a full 8-bit value, the same width writeToStream uses.
        pattern = new SongPattern[in.read()];
        for (int xi = 0; xi < pattern.length; xi++) {
            pattern[xi] = new SongPattern(in);
        }
    }

    /**
     * Constructor of TemporarySong Builds TemporarySong From SongPattern.
     * @param pattern The SongPattern.
     */
    public TemporarySong(SongPattern pattern[]) {
        this.pattern = pattern;
    }

    /**
     * Returns the Length of TemporarySong.
     * @return Length of TemporarySong.
     */
    public int length() {
        int sum = 3 + 8;
        for (int xi = 0; xi < pattern.length; xi++) {
            sum += pattern[xi].length();
        }
        return sum;
    }

    /**
     * Writes the TemporarySong to BitOutputStream.
     * @param out BitOutputStream will be Used in Writing.
     * @exception Exception Unable to Write To Stream.
     */
    public void writeToStream(BitOutputStream out)
            throws Exception {
        out.write(getType(), SONG_TYPE_BIT_LENGTH);
        out.write(pattern.length);
        for (int xi = 0; xi < pattern.length; xi++) {
            pattern[xi].writeToStream(out);
        }
    }

    /**
     * Returns The Type of TemporarySong.
     * @return Type of TemporarySong.
     */
    public int getType() {
        return TEMPORARY_SONG;
    }

    /**
     * Returns the SongPatternLength of TemporarySong.
     * @return SongPatternLength of TemporarySong.
     */
    public int getSongPatternLength() {
        return pattern.length;
    }

    /**
     * Returns the SongPattern of Specified Index.
     * @param index The SongPattern Index in TemporarySong.
     * @return SongPattern of Specified Index.
     */
    public SongPattern getSongPattern(int index) {
        return pattern[index];
    }
}
