package dinesh.mobile.composer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Takes a recipient phone number of up to 13 characters. On OK the raw text goes back to
 * EditCanvas, which uses it as the send address.
 */
class RingtoneMessageScreen extends TextBox implements CommandListener {
	
	private final EditCanvas parent;
	private final Command okCommand;
	private final Command backCommand;
	
	RingtoneMessageScreen(EditCanvas parent) {
		super("Ng\u01b0\u01a1\u0300i nh\u00e2\u0323n :", "", 13, TextField.PHONENUMBER);
		this.parent = parent;
		okCommand = new Command("\u0110\u00f4\u0300ng y\u0301", Command.OK, 0);
		backCommand = new Command("Huy\u0309", Command.BACK, 0);
		addCommand(okCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command command, Displayable displayable) {
		// Commands are compared by identity, not by label, so only these two fields are
		// recognized.
		if(command == okCommand) parent.ringtoneMessageScreenDone(getString());
		else parent.ringtoneMessageScreenCancel();
	}
	
}
