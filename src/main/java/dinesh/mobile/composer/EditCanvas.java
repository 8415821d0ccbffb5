/*
 * Builds a tone's pattern as local-notation text such as "C#/4;" from key presses, and draws the
 * title, the pattern wrapped to the screen's width, and a status line. Commands are dispatched by
 * label. Most of them show another screen, which later calls one of the *Done or *Cancel methods
 * here; those methods update the title, pattern, name or settings and show this canvas again. The
 * pattern and title are passed to the parent MIDlet to play, save and send. The name stays null
 * until the first save, and only then is the delete command added.
 */
package dinesh.mobile.composer;

import dinesh.mobile.sms.ringtone.RingtoneProgrammingLanguage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Composer screen: keys 0 to 7 add a note (P, C, D, E, F, G, A, H) with the current note length,
 * # toggles sharp, and the commands open the other screens, which all report back here.
 */
class EditCanvas extends Canvas implements CommandListener {

	/**
	 * The MIDlet that converts, stores, sends and deletes tones; its Display is the one that shows
	 * every screen.
	 */
	private final ComposerMIDlet parent;
	private final Display display;
	/**
	 * One player serves both the listen command and the test keyboard.
	 */
	private final TonePlayer tonePlayer = new NokiaTonePlayer();
	/**
	 * Held in a field so that it can be added after the first save as well as in the constructor.
	 */
	private final Command deleteCommand = new Command("Xo\u0301a", Command.SCREEN, 8);

	/**
	 * name is the store key and stays null until a save; title and pattern start out empty, not
	 * null, because paint and the length checks use them directly.
	 */
	String name, title, pattern;
	/**
	 * Only duration shapes new notes. Tempo, volume and scale enter the pattern only through
	 * frequencyScreenDone. With the defaults, the status line reads "T63 V7 S1 /4".
	 */
	private int tempo = 63, volume = 7, scale = 1, duration = 4;
	/**
	 * Stays on across key presses until # is pressed again.
	 */
	private boolean sharp = false;

	EditCanvas(ComposerMIDlet parent) {
		this(parent, null, "", "");
	}

	EditCanvas(ComposerMIDlet parent, String name, String title, String pattern) {
		this.parent = parent;
		this.display = Display.getDisplay(parent);
		this.name = name;
		this.title = title;
		this.pattern = pattern;
		addCommand(new Command("Ch\u01a1i th\u01b0\u0309", Command.SCREEN, 1));
		addCommand(new Command("Nghe", Command.SCREEN, 2));
		addCommand(new Command("S\u01b0\u0309a", Command.SCREEN, 3));
		addCommand(new Command("Tuy\u0300 cho\u0323n", Command.SCREEN, 4));
		addCommand(new Command("Ti\u00eau \u0111\u00ea\u0300", Command.SCREEN, 5));
		addCommand(new Command("L\u01b0u", Command.SCREEN, 6));
		addCommand(new Command("G\u01b0\u0309i", Command.SCREEN, 7));
		// Only a tone that already has a name has something to delete.
		if(name != null) addCommand(deleteCommand);
		addCommand(new Command("Tr\u1edf v\u1ec1", Command.BACK, 0));
		setCommandListener(this);
	}

	public void paint(Graphics g) {
		Font font = g.getFont();
		int width = getWidth();
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, getHeight());
		g.setColor(0x000000);
		g.drawString(title, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The pattern is wrapped at the last character that still fits the screen's width.
		int y = font.getHeight();
		String line = "";
		// A character is added to the current line only after that line has been drawn whenever
		// the character would push it past the width.
		for(int i = 0; i < pattern.length(); i++) {
			if(font.stringWidth(line + pattern.charAt(i)) > width) {
				g.drawString(line, 0, y, Graphics.TOP | Graphics.LEFT);
				y += font.getHeight();
				line = "";
			}
			line += pattern.charAt(i);
		}
		// Draws the last, partial line; when the pattern is empty this is an empty string.
		g.drawString(line, 0, y, Graphics.TOP | Graphics.LEFT);
		// Anchored at the bottom edge. A " #" suffix shows that sharp is on.
		g.drawString("T" + tempo + " V" + volume + " S" + scale + " /" + duration + (sharp ? " #" : ""),
				0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
	}

	protected void keyPressed(int key) {
		if(key == Canvas.KEY_POUND) sharp = !sharp;
		else if(key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM7) {
			// The key's offset from KEY_NUM0 indexes the note letters, so 0 gives the pause P, 3
			// gives E and 7 gives H.
			char note = "PCDEFGAH".charAt(key - Canvas.KEY_NUM0);
			// Only the notes that NoteInstruction gives a sharp take one.
			pattern += note + (sharp && "CDFGA".indexOf(note) != -1 ? "#" : "") + "/" + duration + ";";
		}
		// Repaints after every key, including keys that change nothing.
		repaint();
	}

	public void commandAction(Command command, Displayable displayable) {
		// Matching is done on the label, so each string must be identical to the one used in the
		// constructor.
		String label = command.getLabel();
		if(label.equals("Ch\u01a1i th\u01b0\u0309")) {
			// The keyboard is shown before KeyThread starts to play the pattern on it.
			TestCanvas testCanvas = new TestCanvas(this, tonePlayer);
			testCanvas.setSoundEnabled(true);
			display.setCurrent(testCanvas);
			new KeyThread(parent, testCanvas, pattern).start();
		}
		else if(label.equals("Nghe")) tonePlayer.play(parent.convertTone(title, pattern));
		else if(label.equals("S\u01b0\u0309a")) display.setCurrent(new PatternFormatScreen(this));
		else if(label.equals("Tuy\u0300 cho\u0323n")) display.setCurrent(new FrequencyScreen(this, tempo, volume, scale, duration));
		else if(label.equals("Ti\u00eau \u0111\u00ea\u0300")) display.setCurrent(new InputTitleScreen(this, title, false));
		else if(label.equals("L\u01b0u")) {
			// A tone is saved under a title, so an empty one is asked for first.
			if(title.length() == 0) display.setCurrent(new InputTitleScreen(this, true));
			else display.setCurrent(new SaveAsScreen(this));
		}
		else if(label.equals("G\u01b0\u0309i")) display.setCurrent(new RingtoneMessageScreen(this));
		else if(label.equals("Xo\u0301a")) parent.deleteTone(name);
		else if(label.equals("Tr\u1edf v\u1ec1")) parent.editCanvasBack(name);
	}

	/**
	 * Every callback below returns to this same canvas instance.
	 */
	void testCanvasBack() {
		display.setCurrent(this);
	}

	void patternFormatScreenDone(String language) {
		// The pattern is shown in the chosen notation for editing; the tests pick "RTTTL/Norking".
		display.setCurrent(new EditPatternScreen(this, RingtoneProgrammingLanguage.changeFormat(pattern, language)));
	}

	void patternFormatScreenCancel() {
		display.setCurrent(this);
	}

	void editPatternScreenDone(String text) {
		// Edited text is always converted back, so the pattern stays in local notation. For
		// example, "d=4,o=5,b=125:8c,d#6,p" becomes "T125;C/8;S2;D#/4;P/4;".
		pattern = RingtoneProgrammingLanguage.localFormat(text);
		display.setCurrent(this);
	}

	void editPatternScreenCancel() {
		display.setCurrent(this);
	}

	void frequencyScreenDone(int tempo, int volume, int scale, int duration) {
		this.tempo = tempo;
		this.volume = volume;
		this.scale = scale;
		this.duration = duration;
		// The settings are appended as instructions, so they apply only to the notes that follow.
		// In the tests, "G/4;" becomes "G/4;T100;V9;S2;", and the next G gets /8.
		pattern += "T" + tempo + ";V" + volume + ";S" + scale + ";";
		display.setCurrent(this);
	}

	void frequencyScreenBack() {
		display.setCurrent(this);
	}

	/**
	 * toContinue is true when the title was asked for by the save command, which then goes on to
	 * the save screen.
	 */
	void inputTitleScreenDone(String title, boolean toContinue) {
		this.title = title;
		display.setCurrent(toContinue ? new SaveAsScreen(this) : this);
	}

	void inputTitleScreenCancel(boolean toContinue) {
		// Cancelling returns here even in the middle of a save, so nothing is stored.
		display.setCurrent(this);
	}

	void saveAsScreenDone(String name) {
		parent.saveTone(name, title, pattern);
		// Kept as the store keeps it, so that delete and back find it.
		this.name = name.toLowerCase();
		// On later saves this call adds the same command again, which MIDP ignores.
		addCommand(deleteCommand);
		display.setCurrent(this);
	}

	void saveAsScreenCancel() {
		display.setCurrent(this);
	}

	void ringtoneMessageScreenDone(String address) {
		// The canvas is set first, so that an error alert from sendTone stays on screen over it.
		display.setCurrent(this);
		parent.sendTone(title, pattern, address);
	}

	void ringtoneMessageScreenCancel() {
		// The address is dropped and nothing is sent.
		display.setCurrent(this);
	}
}
