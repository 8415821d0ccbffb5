package dinesh.mobile.sms.messaging;

/** 
 * Class of OutgoingMessage.
 * <hr>
 * 
 */
public abstract class OutgoingMessage {

	/**
	 * Returns byte array encoding the message
	 * 
	 * @return encoding the message defined in byte array
	 */	  
	public abstract byte[] getBytes();

	/**
	 * Returns the message's destination port.
	 * 
	 * @return destination port of the message
	 */	  
	public abstract int getPort();
}
