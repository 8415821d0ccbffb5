/*
 * Shows the start menu as an implicit list. It reports either the exit command or the chosen
 * entry's text to ComposerMIDlet.
 */
package dinesh.mobile.composer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class EntryScreen extends List implements CommandListener {
	ComposerMIDlet parent;

	EntryScreen(ComposerMIDlet parent) {
		super("Encore vh by Le Minh Khoa", List.IMPLICIT);
		this.parent = parent;
		setCommandListener(this);
		append("Ta\u0323o m\u01a1\u0301i", null);
		append("M\u01a1\u0309", null);
		addCommand(new Command("Thoa\u0301t", Command.EXIT, 0));
	}

	public void commandAction(Command c, Displayable d) {
		if(c.getLabel().equals("Thoa\u0301t")) parent.entryScreenDone("Thoa\u0301t");
		else parent.entryScreenDone(getString(getSelectedIndex()));
	}
}
