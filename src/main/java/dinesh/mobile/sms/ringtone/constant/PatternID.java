package dinesh.mobile.sms.ringtone.constant;

/**
 * Pattern ID within the Extended Source Attribute Definition Block.
 */
public interface PatternID {

	/**
	 * Two bits allow exactly the four parts 0 to 3.
	 */
	int PATTERN_ID_BIT_LENGTH = 2;
	
	int A_PART = 0;
	int B_PART = 1;
	int C_PART = 2;
	int D_PART = 3;
	
}
