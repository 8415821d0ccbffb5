package dinesh.mobile.composer;

import static dinesh.mobile.composer.Emulator.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Display;

import org.junit.Test;

/** Exit, in a JVM of its own: it ends the MIDlet. */
public class ExitTest {

	@Test
	public void exitWritesTheTonesToRmsForAFreshLoad() throws Exception {
		// Started here, as exit ends the MIDlet for any later test.
		start();
		EditCanvas canvas = newTone();
		keyed(canvas, "1#2", "C/4;D#/4;");
		save(canvas, "kept.nrt", "Kept");
		Display.getDisplay(midlet).setCurrent(midlet.entry);
		command(shown(EntryScreen.class), EXIT);
		// Exit shows no error: the shared alert never gets the exit label as its text.
		Field error = ErrorScreen.class.getDeclaredField("instance");
		error.setAccessible(true);
		assertNotEquals(EXIT, ((ErrorScreen)error.get(null)).getString());

		// A fresh load: the store's memory is emptied and read again from RMS.
		for(String name : new String[] { "names", "tones" }) {
			Field f = ToneStore.class.getDeclaredField(name);
			f.setAccessible(true);
			((Vector<?>)f.get(null)).removeAllElements();
		}
		Field single = ToneStore.class.getDeclaredField("toneStore");
		single.setAccessible(true);
		// With the singleton cleared, getToneStore builds a new store from RMS.
		single.set(null, null);
		ToneStore store = ToneStore.getToneStore();
		assertArrayEquals(new String[] { "kept" }, store.getNames());
		// The reloaded tone must give the same bytes as a fresh encoding.
		assertEquals(hex(midlet.convertTone("kept.nrt", "C/4;D#/4;")), hex(store.getTone("kept").getBytes()));
	}
}
