package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Extended Source Defined Note Duration */
public interface NoteDuration {

	/**
	 * Three bits allow 0 to 7; codes 6 and 7 are left undefined.
	 */
	int NOTE_DURATION_BIT_LENGTH = 3;
	
	int FULL_NOTE = 0;
	int HALF_NOTE = 1;
	int QUARTER_NOTE = 2;
	int ONE_BY_EIGHT_NOTE = 3;
	int ONE_BY_SIXTEEN_NOTE = 4;
	int ONE_BY_THIRTY_TW0_NOTE = 5;
	
}
