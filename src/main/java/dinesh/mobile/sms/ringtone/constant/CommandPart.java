package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Command Part */
public interface CommandPart {

	/**
	 * Seven bits allow command codes 0 to 127.
	 */
	int COMMAND_PART_BIT_LENGTH = 7;
	
	int CANCEL_COMMAND = 5;
	int SOUND_COMMAND = 29;
	int UNICODE_COMMAND = 34;
	int RING_TONE_PROGRAMMING = 37;
	
}
