package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Extended Source Defined Note Duration */
public interface NoteDuration {

	/**
	 * Three bits allow 0 to 7; codes 6 and 7 are left undefined.
	 */
	int NOTE_DURATION_BIT_LENGTH = 3;
	
	int DUR_1 = 0;
	int DUR_2 = 1;
	int DUR_4 = 2;
	int DUR_8 = 3;
	int DUR_16 = 4;
	int DUR_32 = 5;
	
}
