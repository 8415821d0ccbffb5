/*
 * Starts ComposerMIDlet headless once per JVM, with record stores held in memory, and tees
 * System.out into a buffer that tests can search. The helpers deliver commands, list selections
 * and key presses through MicroEmulator's DisplayAccess, as the device would. Each helper that
 * changes screens is followed by a polling wait on the current Displayable, because events are
 * handled on the emulator's own threads. Higher-level helpers chain together: newTone leads to
 * keyed, and save goes through saveAs.
 */
package dinesh.mobile.composer;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs ComposerMIDlet in MicroEmulator's Headless host inside the test's JVM, and acts on it as a
 * user would: picks list items, selects commands by label and presses keys.
 */
class Emulator {

	/**
	 * Commands and items are found by label, so these strings must match the MIDlet's exactly.
	 */
	static final String NEW = "Ta\u0323o m\u01a1\u0301i", OPEN = "M\u01a1\u0309", EXIT = "Thoa\u0301t";
	static final String KEYBOARD = "Ch\u01a1i th\u01b0\u0309", LISTEN = "Nghe", EDIT = "S\u01b0\u0309a",
			OPTIONS = "Tuy\u0300 cho\u0323n", TITLE = "Ti\u00eau \u0111\u00ea\u0300", SAVE = "L\u01b0u",
			SEND = "G\u01b0\u0309i", DELETE = "Xo\u0301a", BACK = "Tr\u1edf v\u1ec1";
	static final String OK = "\u0110\u00f4\u0300ng y\u0301", DONE = "Xong";

	/**
	 * Set by start and shared by every test in the JVM.
	 */
	static ComposerMIDlet midlet;
	static final PrintStream stdout = System.out;
	/**
	 * Grows for the whole run; readers search from an offset they record.
	 */
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	static void start() throws Exception {
		// What the Nokia sound and the SMS stand-ins print is kept for the tests to read.
		System.setOut(new PrintStream(new java.io.OutputStream() {
			public void write(int b) {
				stdout.write(b);
				synchronized(printed) { printed.write(b); }
			}
		}, true));
		// The system class loader lets the test cast to ComposerMIDlet and the screen classes, and
		// "--rms memory" keeps record stores off disk.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", ComposerMIDlet.class.getName() });
		midlet = (ComposerMIDlet)MIDletBridge.getCurrentMIDlet();
		// Returns only once the entry list is showing.
		shown(EntryScreen.class);
	}

	static String printed() {
		synchronized(printed) { return printed.toString(); }
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// 100 tries 50 ms apart give about five seconds before failing with the screen then shown.
		for(int i = 0; i < 100; i++) {
			if(condition.call()) return;
			Thread.sleep(50);
		}
		fail("timed out, showing " + current());
	}

	/** Waits until a screen of the given class is shown, and returns it. */
	static <T> T shown(final Class<T> type) throws Exception {
		waitFor(() -> type.isInstance(current()));
		return type.cast(current());
	}

	static Command find(Displayable d, String label) throws Exception {
		// Read by reflection because MIDP has no public getter for a Displayable's commands.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		for(Object c : (Vector<?>)getCommands.invoke(d)) {
			if(((Command)c).getLabel().equals(label)) return (Command)c;
		}
		return null;
	}

	static void command(Displayable d, String label) throws Exception {
		Command c = find(d, label);
		if(c == null) fail("no command " + label + " on " + d);
		// Passed in as the device would pass it, so the screen's own listener handles it.
		access().commandAction(c, d);
	}

	static void select(List list, String item) {
		for(int i = 0; i < list.size(); i++) {
			if(list.getString(i).equals(item)) {
				// Selects the item first, then fires SELECT_COMMAND as an implicit list does.
				list.setSelectedIndex(i, true);
				access().commandAction(List.SELECT_COMMAND, list);
				return;
			}
		}
		fail("no item " + item);
	}

	static void keys(String keys) {
		// Each character is passed as the key code; '0' to '9' and '#' equal MIDP's KEY_NUM and
		// KEY_POUND codes.
		for(int i = 0; i < keys.length(); i++) access().keyPressed(keys.charAt(i));
	}

	/** Opens a new tone on the composer canvas, starting from the entry list. */
	static EditCanvas newTone() throws Exception {
		// Resets to the entry list from whatever screen is showing.
		Display.getDisplay(midlet).setCurrent(midlet.entry);
		select(shown(EntryScreen.class), NEW);
		return shown(EditCanvas.class);
	}

	static void keyed(final EditCanvas canvas, String keys, final String pattern) throws Exception {
		keys(keys);
		// Waits for the exact pattern, because key presses reach the canvas asynchronously.
		waitFor(() -> canvas.pattern.equals(pattern));
	}

	static SaveAsScreen saveAs(String name) throws Exception {
		SaveAsScreen saveAs = shown(SaveAsScreen.class);
		((TextField)saveAs.get(0)).setString(name);
		command(saveAs, DONE);
		return saveAs;
	}

	static void save(EditCanvas canvas, String title, String name) throws Exception {
		// A non-empty title makes the save command skip the title prompt.
		canvas.title = title;
		command(canvas, SAVE);
		saveAs(name);
		shown(EditCanvas.class);
	}

	static String hex(byte[] data) {
		StringBuffer s = new StringBuffer();
		// Masking with 0xff gives negative bytes two digits, e.g. -1 becomes "FF".
		for(int i = 0; i < data.length; i++) s.append(String.format("%02X", data[i] & 0xff));
		return s.toString();
	}
}
