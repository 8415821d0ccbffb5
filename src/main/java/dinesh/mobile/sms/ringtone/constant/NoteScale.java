package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Extended Source Defined Note Scale */
public interface NoteScale {

	/**
	 * Two bits allow exactly the four scales 0 to 3.
	 */
	int NOTE_SCALE_BIT_LENGTH = 2;
	
	int SCALE_1 = 0;
	int SCALE_2 = 1;
	int SCALE_3 = 2;
	int SCALE_4 = 3;
}
