package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Extended Source Defined Note Duration Specifier */
public interface NoteDurationSpecifier {

	/**
	 * Two bits allow exactly the four specifiers 0 to 3.
	 */
	int NOTE_DURATION_SPECIFIER_BIT_LENGTH = 2;
	
	int NO_SPECIAL_DURATION = 0;
	int SPEC_1 = 1;
	int SPEC_2 = 2;
	int SPEC_3 = 3;
	
}
