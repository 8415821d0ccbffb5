package dinesh.mobile.composer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Asks for a tone title of up to 20 characters and normalizes it before handing it to EditCanvas.
 * The toContinue flag is passed back unchanged on both OK and cancel, so the caller can tell which
 * flow opened the screen.
 */
class InputTitleScreen extends TextBox implements CommandListener {
	
	private final EditCanvas parent;
	private final Command okCommand;
	private final Command backCommand;
	private final boolean toContinue;
	
	InputTitleScreen(EditCanvas parent) {
		this(parent, "", false);
	}
	
	InputTitleScreen(EditCanvas parent, boolean toContinue) {
		this(parent, "", toContinue);
	}
	
	InputTitleScreen(EditCanvas parent, String title, boolean toContinue) {
		super("Ti\u00eau \u0111\u00ea\u0300 :", title, 20, 0);
		this.parent = parent;
		this.toContinue = toContinue;
		okCommand = new Command("\u0110\u00f4\u0300ng y\u0301", Command.OK, 1);
		backCommand = new Command("Huy\u0309", Command.BACK, 2);
		addCommand(okCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command command, Displayable displayable) {
		if(command == okCommand) {
			// Trims and lowercases the text, then adds ".nrt" unless the text already contains it
			// anywhere. For example, " My Tune " becomes "my tune.nrt".
			String title = getString().trim().toLowerCase();
			if(title.indexOf(".nrt") == -1) title += ".nrt";
			parent.inputTitleScreenDone(title, toContinue);
		}
		else parent.inputTitleScreenCancel(toContinue);
	}
	
}
