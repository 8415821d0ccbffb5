package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Command Part */
public interface CommandPart {

	/**
	 * Seven bits allow command codes 0 to 127.
	 */
	int COMMAND_PART_BIT_LENGTH = 7;
	
	int CANCEL_COMMAND = 5;
	int SOUND = 29;
	int UNICODE = 34;
	int RINGING_TONE_PROGRAMMING = 37;
	
}
