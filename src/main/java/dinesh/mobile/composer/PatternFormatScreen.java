package dinesh.mobile.composer;

import dinesh.mobile.sms.ringtone.RingtoneProgrammingLanguage;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Offers three pattern formats in a fixed order and reports the chosen one to EditCanvas as a
 * RingtoneProgrammingLanguage type constant.
 */
class PatternFormatScreen extends List implements CommandListener {
	
	private final EditCanvas parent;
	
	PatternFormatScreen(EditCanvas parent) {
		super("Cho\u0323n \u0111i\u0323nh da\u0323ng", List.IMPLICIT);
		this.parent = parent;
		setCommandListener(this);
		append("Ki\u1ec3u H\u1ec7 th\u1ed1ng 1", null);
		append("RTTTL/Norking", null);
		append("Ki\u1ec3u H\u1ec7 th\u1ed1ng 2", null);
		addCommand(new Command("Huy\u0309", Command.BACK, 0));
	}
	
	public void commandAction(Command command, Displayable displayable) {
		if(command.getLabel().equals("Huy\u0309")) parent.patternFormatScreenCancel();
		else {
			// The append order in the constructor must match this switch. If no case matches, an
			// empty string is passed on.
			int index = this.getSelectedIndex();
			String language = "";
			switch(index) {
				case 0: language = RingtoneProgrammingLanguage.NOKIA_TYPE; break;
				case 1: language = RingtoneProgrammingLanguage.RTTTL_TYPE; break;
				case 2: language = RingtoneProgrammingLanguage.LOCAL_TYPE; break;
			}
			parent.patternFormatScreenDone(language);
		}
	}
	
}
