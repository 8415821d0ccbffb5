package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Song Type */
public interface SongType {
	
	/**
	 * Three bits allow 0 to 7; codes 0, 5 and 7 are undefined.
	 */
	int SONG_TYPE_BIT_LENGTH = 3;
	
	int BASIC_SONG = 1;
	int TEMPORARY_SONG = 2;
	int MIDI_SONG = 3;
	int DIGITISED_SONG = 4;
	int POLYPHONIC_SONG = 6;

}
