package dinesh.mobile.sms.ringtone.constant;

/** Value of Information Element: Volume */
public interface Volume {
	
}
