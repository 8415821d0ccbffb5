/*
 * Lets the user edit the pattern text in a text box of up to 256 characters with no input
 * constraint. On OK the text goes back to EditCanvas, and cancel returns with no change.
 */
package dinesh.mobile.composer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

class EditPatternScreen extends TextBox implements CommandListener {
	
	private final EditCanvas parent;
	
	EditPatternScreen(EditCanvas parent, String pattern) {
		super("Ki\u00ea\u0309u m\u00e2\u0303u nha\u0323c:", pattern, 256, 0);
		this.parent = parent;
		addCommand(new Command("\u0110\u00f4\u0300ng y\u0301", Command.OK, 1));
		addCommand(new Command("Huy\u0309", Command.BACK, 1));
		setCommandListener(this);
	}
	
	public void commandAction(Command command, Displayable displayable) {
		// Commands are told apart by label, so these strings must match the labels added in the
		// constructor.
		if(command.getLabel().equals("Huy\u0309")) {
			parent.editPatternScreenCancel();
		}
		else if(command.getLabel().equals("\u0110\u00f4\u0300ng y\u0301")) {
			parent.editPatternScreenDone(getString());
		}
	}

	/**
	 * Removes only plain space characters; tabs and other whitespace stay. For example, "8c 4d;"
	 * becomes "8c4d;".
	 */
	public static String spaceLess(String tune){
		String temp="";
		for(int i=0;i<tune.length();i++){
			if(tune.charAt(i)!=' ')
				temp+=String.valueOf(tune.charAt(i));
		}
		return temp;
	}
	
}
