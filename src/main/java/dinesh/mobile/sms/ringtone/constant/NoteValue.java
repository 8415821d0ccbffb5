package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Extended Source Defined Note Value */
public interface NoteValue {

	/**
	 * Four bits allow 0 to 15; codes 13 to 15 are left undefined.
	 */
	int NOTE_VALUE_BIT_LENGTH = 4;
	
	int NOTE_P = 0;
	int C = 1;
	int C_SH = 2;
	int D = 3;
	int D_SH = 4;
	int E = 5;
	int F = 6;
	int F_SH = 7;
	int G = 8;
	int G_SH = 9;
	int A = 10;
	int A_SH = 11;
	/** German naming: B is the same pitch as A sharp, H is B natural. */
	int B = 11;
	int H = 12;
	
}
