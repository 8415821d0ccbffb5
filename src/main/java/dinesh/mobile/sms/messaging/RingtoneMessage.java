package dinesh.mobile.sms.messaging;

import dinesh.mobile.sms.ringtone.RingtoneProgrammingLanguage;

/** 
 * Class of RingtoneMessage.
 * <hr>
 * 
 */
public class RingtoneMessage extends OutgoingMessage {
	/**
	 * Fixed destination port returned by getPort for every ringtone message, independent of the
	 * content.
	 */
	public static final int PORT = 5505;	// The destination port of ringtone messages
	private RingtoneProgrammingLanguage rtpl;	// The data of the ringtonemessages

	/** 
	 * Constructs a ringtone message of encodings given ringtone programming language.
	 * 
	 * @param rtpl specifies ringtone programming language
	 */
	public RingtoneMessage(RingtoneProgrammingLanguage rtpl) {
		this.rtpl = rtpl;
	}

	/**
	 * Returns byte array encoding the Ringtone message
	 * 
	 * @return encoding the ringtone message defined in byte array
	 */	  
	public byte[] getBytes() {
		// Encoding is delegated entirely to the language object, so a null rtpl from the
		// constructor only fails here.
		return rtpl.getBytes();
	}

	/**
	 * Returns Ringtone Messages destination port.
	 * 
	 * @return destination port of ringtone messages
	 */	  
	public int getPort() {
		return PORT;
	}
}
