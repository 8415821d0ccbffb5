package dinesh.mobile.sms.ringtone.constant;

/**
 * Value of Information Element: Style Value
 */
public interface StyleValue {

	/**
	 * Two bits allow 0 to 3; code 3 is undefined.
	 */
	int STYLE_VALUE_BIT_LENGTH = 2;
	
	int NATURAL_STYLE = 0;
	int CONTINUOUS_STYLE = 1;
	int STACCATO_STYLE = 2;
	
}
