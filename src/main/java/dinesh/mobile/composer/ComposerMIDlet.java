/*
 * Acts as the application's controller. It shows the entry list, routes each screen's callbacks to
 * the next screen, and turns a title plus a semicolon-separated pattern into a ringtone. That
 * ringtone can be saved in the tone store, sent as a binary SMS, or replayed as timed key presses.
 * The other screens call the package-private methods here, and those methods switch the current
 * Display. The store is obtained once in the constructor and written back in destroyApp.
 */
package dinesh.mobile.composer;

import dinesh.mobile.sms.messaging.RingtoneMessage;
import dinesh.mobile.sms.ringtone.BasicSong;
import dinesh.mobile.sms.ringtone.Constants;
import dinesh.mobile.sms.ringtone.NoteInstruction;
import dinesh.mobile.sms.ringtone.PatternInstruction;
import dinesh.mobile.sms.ringtone.RingtoneProgrammingLanguage;
import dinesh.mobile.sms.ringtone.Sound;
import dinesh.mobile.sms.ringtone.TempoInstruction;

import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

public class ComposerMIDlet extends MIDlet implements Constants {

	EntryScreen entry;
	ToneStore store;
	ToneListScreen nameList;
	EditCanvas editCanvas;

	public ComposerMIDlet() {
		// Must run before any showError call, because ErrorScreen keeps one shared alert and that
		// alert is created here.
		ErrorScreen.init(null, Display.getDisplay(this));
		entry = new EntryScreen(this);
		store = ToneStore.getToneStore();
		try { 
			Thread.sleep(2000); 
		}
		catch (Exception e) { }
	}

	public void startApp() {
		Display.getDisplay(this).setCurrent(entry);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean forced) {
		Display.getDisplay(this).setCurrent(null);
		// Writes the tone changes held by the store back to the record store before the MIDlet
		// ends.
		store.updateRecordStore();
		try { 
			Thread.sleep(1000); 
		}
		catch (Exception e) { }
	}

	public void exitRequested() {
		// destroyApp runs first, so the store is saved before notifyDestroyed ends the MIDlet.
		destroyApp(true);
		notifyDestroyed();
	}

	void entryScreenDone(String command) {
		// Matches the exact labels that EntryScreen shows. Any other string is shown as an error
		// message.
		if(command.equals("Thoa\u0301t")) exitRequested();
		else if(command.equals("Ta\u0323o m\u01a1\u0301i")) 
			Display.getDisplay(this).setCurrent(new EditCanvas(this));
		else if(command.equals("M\u01a1\u0309")) {
			nameList = new ToneListScreen(this, store.getNames());
			Display.getDisplay(this).setCurrent(nameList);
		}
		else ErrorScreen.showError(command);
	}

	void toneListScreenBack() {
		Display.getDisplay(this).setCurrent(entry);
	}

	void toneListScreenDone(String name) {
		// Reads the first command, whose part at index 1 must be a Sound wrapping a BasicSong.
		// Only the song's first pattern is loaded into the editor.
		BasicSong song = (BasicSong)((Sound)store.getTone(name).getCommand(0).getCommandPart(1)).getSoundCommandSpecifier();

		String title = song.getTitle();

		StringBuffer s = new StringBuffer();
		for(int i = 0; i < song.getSongPattern(0).getPatternInstructionLength(); i++) {
			// Ends every instruction with ';', the separator that getKeyStrokes splits on.
			s.append(song.getSongPattern(0).getPatternInstruction(i).print() + ";");
		}
		String pattern = s.toString();

		editCanvas = new EditCanvas(this, name, title, pattern);

		Display.getDisplay(this).setCurrent(editCanvas);
	}

	RingtoneProgrammingLanguage buildTone(String title, String pattern) {
		return RingtoneProgrammingLanguage.build(title, pattern);
	}



	byte[] convertTone(String title, String pattern) {
		return buildTone(title, pattern).getBytes();
	}

	/**
	 * Returns two rows. Row 0 holds key codes and row 1 holds how many milliseconds KeyThread
	 * sleeps after each press.
	 */
	int[][] getKeyStrokes(String pattern) {
		Vector v = new Vector();
		String st = "";
		// Text after the last ';' is never parsed, so the pattern must end with one.
		for(int i = 0; i < pattern.length(); i++) {
			if(pattern.charAt(i) == ';') {
				v.addElement(PatternInstruction.build(st));
				st = "";
			}
			else st += String.valueOf(pattern.charAt(i));
		}

		int sharp = 0; // 1 while the sharp key is toggled on, 0 otherwise
		int k = 0;
		int tempo = 63;
		// Each note yields at most two strokes, a # toggle and the note key, so twice the
		// instruction count always fits.
		int[][] keyStrokes = new int[2][v.size() * 2];
		for(int i = 0; i < v.size(); i++) {
			Object ins = v.elementAt(i);

			if(ins instanceof TempoInstruction) 
				tempo = Integer.parseInt(((TempoInstruction)ins).print().substring(1));
			else if(ins instanceof NoteInstruction) {
				NoteInstruction note = (NoteInstruction)ins;

				boolean validNote = true;
				switch(note.getValue()) {
				case NOTE_P:
					break;
				// natural notes: toggle sharp off if needed
				case C:
				case D:
				case E:
				case F:
				case G:
				case A:
				case H:
					if(sharp != 0) {
						sharp = 0;
						// A # press flips the sharp state, and it gets only a 1 ms pause.
						keyStrokes[0][k] = Canvas.KEY_POUND;
						keyStrokes[1][k] = 1;
						k++;
					}
					break;
				// sharp notes: toggle sharp on if needed
				case C_SH:
				case D_SH:
				case F_SH:
				case G_SH:
				case A_SH:
					if(sharp == 0) {
						sharp = 1;
						keyStrokes[0][k] = Canvas.KEY_POUND;
						keyStrokes[1][k] = 1;
						k++;
					}
					break;
				default: validNote = false;
				}

				if(validNote) {
					switch(note.getValue()) {
					case NOTE_P: keyStrokes[0][k] = Canvas.KEY_NUM0; break;
					case C:
					case C_SH: keyStrokes[0][k] = Canvas.KEY_NUM1; break;
					case D:
					case D_SH: keyStrokes[0][k] = Canvas.KEY_NUM2; break;
					case E: keyStrokes[0][k] = Canvas.KEY_NUM3; break;
					case F:
					case F_SH: keyStrokes[0][k] = Canvas.KEY_NUM4; break;
					case G:
					case G_SH: keyStrokes[0][k] = Canvas.KEY_NUM5; break;
					case A:
					case A_SH: keyStrokes[0][k] = Canvas.KEY_NUM6; break;
					case H: keyStrokes[0][k] = Canvas.KEY_NUM7; break;
					}

					switch(note.getDuration()) {
					// A whole note lasts four beats, which is 240000 / tempo ms. For example, at
					// tempo 63 a DUR_4 note gives 240000 / 63 = 3809, then 3809 / 4 = 952 ms.
					case DUR_1: keyStrokes[1][k] = 240000 / tempo / 1; break;
					case DUR_2: keyStrokes[1][k] = 240000 / tempo / 2; break;
					case DUR_4: keyStrokes[1][k] = 240000 / tempo / 4; break;
					case DUR_8: keyStrokes[1][k] = 240000 / tempo / 8; break;
					case DUR_16: keyStrokes[1][k] = 240000 / tempo / 16; break;
					case DUR_32: keyStrokes[1][k] = 240000 / tempo / 32; break;
					}

					k++;
				}
			}
		}

		// Copies out only the k strokes that were actually filled.
		int temp[][] = new int[2][k];
		for(int i = 0; i < temp[0].length; i++) {
			temp[0][i] = keyStrokes[0][i];
			temp[1][i] = keyStrokes[1][i];
		}

		return temp;
	}

	void editCanvasBack(String title) {
		nameList = new ToneListScreen(this, store.getNames(), title);
		Display.getDisplay(this).setCurrent(nameList);
	}	


	void saveTone(String name, String title, String pattern) {
		store.update(name, buildTone(title, pattern));
	}

	void deleteTone(String name) {
		store.getNextName(name);
		store.removeEntry(name);
		nameList = new ToneListScreen(this, store.getNames());
		Display.getDisplay(this).setCurrent(nameList);
	}

	
	void sendTone(String title, String pattern, String address) {
		RingtoneMessage msg = new RingtoneMessage(buildTone(title, pattern));
		try {
			// Opens port 8888 only to create the message. The destination address uses the
			// ringtone message's own port instead.
			MessageConnection c = (MessageConnection)Connector.open("sms://:8888");
			try {
				BinaryMessage message = (BinaryMessage)c.newMessage("binary");
				message.setAddress("sms://" + address + ":" +  msg.getPort());
				message.setPayloadData(msg.getBytes());
				c.send(message);
			}
			finally {
				// Runs whether or not the send succeeds. Any exception, including one from opening
				// the connection, ends in the error alert.
				c.close();
			}
		}
		catch (Exception e) { 
			ErrorScreen.showError("Kh\u00f4ng th\u00ea\u0309 g\u01b0\u0309i"); 
		}
	}
    
}
