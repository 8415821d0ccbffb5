/*
 * Checks each of the composer's jobs end to end by driving the running MIDlet through the Emulator
 * helpers. The MIDlet is started once for the class, so every test shares its store and the
 * printed output. Each test therefore opens its own tone from the entry list, compares store
 * counts before and after, and reads printed sound or SMS lines only from an offset it records
 * first. Screens are reached and checked with shown, which waits until the display has changed.
 */
package dinesh.mobile.composer;

import static dinesh.mobile.composer.Emulator.*;
import static org.junit.Assert.*;

import dinesh.mobile.sms.messaging.RingtoneMessage;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The composer's jobs, driven through the running ComposerMIDlet. */
public class ComposerMIDletTest {

	/**
	 * Captured before any test moves the display away from the first screen.
	 */
	static Displayable first;

	@BeforeClass
	public static void startMIDlet() throws Exception {
		start();
		first = current();
	}

	@Test
	public void startShowsTheEntryListWithExit() throws Exception {
		EntryScreen entry = (EntryScreen)first;
		// The entry list has exactly the new and open items.
		assertEquals(2, entry.size());
		assertEquals(NEW, entry.getString(0));
		assertEquals(OPEN, entry.getString(1));
		assertNotNull(find(entry, EXIT));
	}

	@Test
	public void keysAddNotesWithSharpAndPause() throws Exception {
		// Traced keys: 1 gives C, # turns sharp on, 1 gives C#, 3 gives a natural E, # turns sharp
		// off, 2 gives D, 0 gives the pause P and 7 gives H, all with the default length 4.
		EditCanvas canvas = newTone();
		assertNull(canvas.name);
		assertEquals("", canvas.title);
		assertNull("a tone with no name has nothing to delete", find(canvas, DELETE));
		// # turns sharp on for C, leaves E natural, and is turned off again before D.
		keyed(canvas, "1#13#207", "C/4;C#/4;E/4;D/4;P/4;H/4;");
	}

	@Test
	public void optionsReachThePatternAndTheNextNote() throws Exception {
		EditCanvas canvas = newTone();
		command(canvas, OPTIONS);
		// The fourth gauge is the one that sets the note length, as the final "G/8;" shows.
		Form options = shown(FrequencyScreen.class);
		((Gauge)options.get(3)).setValue(2);
		// Back leaves the pattern and the note length as they were.
		command(options, BACK);
		shown(EditCanvas.class);
		// G still gets /4, because Back discarded the gauge change.
		keyed(canvas, "5", "G/4;");
		command(canvas, OPTIONS);
		options = shown(FrequencyScreen.class);
		((Gauge)options.get(0)).setValue(12);
		((Gauge)options.get(1)).setValue(9);
		((Gauge)options.get(2)).setValue(2);
		((Gauge)options.get(3)).setValue(2);
		command(options, DONE);
		shown(EditCanvas.class);
		// The settings are appended before the next note, and that note uses the new length.
		keyed(canvas, "5", "G/4;T100;V9;S2;G/8;");
	}

	@Test
	public void titleIsTrimmedLowerCasedAndGetsTheExtension() throws Exception {
		final EditCanvas canvas = newTone();
		command(canvas, TITLE);
		InputTitleScreen input = shown(InputTitleScreen.class);
		input.setString(" Song ");
		command(input, OK);
		shown(EditCanvas.class);
		// " Song " comes back trimmed, lower-cased and with ".nrt" added.
		assertEquals("song.nrt", canvas.title);
	}

	@Test
	public void patternEditedInRtttlComesBackInLocalNotation() throws Exception {
		EditCanvas canvas = newTone();
		keyed(canvas, "13", "C/4;E/4;");
		command(canvas, EDIT);
		select(shown(PatternFormatScreen.class), "RTTTL/Norking");
		EditPatternScreen text = shown(EditPatternScreen.class);
		// "C/4;E/4;" shown in RTTTL with the default header d=4, o=5 and b=63.
		assertEquals("d=4,o=5,b=63:c,e,", text.getString());
		text.setString("d=4,o=5,b=125:8c,d#6,p");
		command(text, OK);
		shown(EditCanvas.class);
		// b=125 gives T125, and 8c gives C/8. d#6 moves to octave 6, so S2 comes first. p takes
		// the default length and gives P/4.
		assertEquals("T125;C/8;S2;D#/4;P/4;", canvas.pattern);
		// A tune in octave 6 keeps its octave in local notation, where S1 is in effect until set.
		command(canvas, EDIT);
		select(shown(PatternFormatScreen.class), "RTTTL/Norking");
		text = shown(EditPatternScreen.class);
		text.setString("d=4,o=6,b=63:c,d5,e");
		command(text, OK);
		shown(EditCanvas.class);
		// o=6 puts S2 before the first C, d5 switches back to S1, and the e in the default octave
		// 6 switches to S2 again.
		assertEquals("T63;S2;C/4;S1;D/4;S2;E/4;", canvas.pattern);
	}

	@Test
	public void testKeyboardPlaysTheNotesInOrder() throws Exception {
		EditCanvas canvas = newTone();
		keyed(canvas, "1#2", "C/4;D#/4;");
		// Sound lines from earlier tests lie before this offset and are skipped.
		final int from = printed().length();
		command(canvas, KEYBOARD);
		TestCanvas keyboard = shown(TestCanvas.class);
		// The keyboard's playback ends with a printed stop line, so the wait is over once that
		// line appears after the offset.
		waitFor(() -> printed().indexOf("Sound: stop", from) != -1);
		String sounded = printed().substring(from);
		assertTrue(sounded, sounded.indexOf("tone 523 Hz") != -1);
		// The C tone must sound before the D# tone.
		assertTrue(sounded, sounded.indexOf("tone 523 Hz") < sounded.indexOf("tone 622 Hz"));
		command(keyboard, BACK);
		// Back returns to the same canvas instance, not to a copy.
		assertSame(canvas, shown(EditCanvas.class));
	}

	@Test
	public void listenPlaysTheEncodedRingtone() throws Exception {
		EditCanvas canvas = newTone();
		keyed(canvas, "135", "C/4;E/4;G/4;");
		int from = printed().length();
		command(canvas, LISTEN);
		// The title is empty, as it is on the canvas, so the played bytes must equal this
		// conversion of the same pattern.
		String tone = hex(midlet.convertTone("", "C/4;E/4;G/4;"));
		assertTrue(tone.startsWith("024A3A"));
		assertTrue(printed().substring(from).indexOf("Sound: ringtone " + tone) != -1);
	}

	@Test
	public void saveAsksForATitleStoresUnderTheLowerCasedNameAndRefusesAnEmptyOne() throws Exception {
		EditCanvas canvas = newTone();
		keyed(canvas, "1", "C/4;");
		command(canvas, SAVE);
		InputTitleScreen input = shown(InputTitleScreen.class);
		input.setString("Song");
		command(input, OK);
		// Counted once the title is set and before any save.
		int count = midlet.store.getNames().length;
		// A name of only spaces is refused with an alert and leaves the store unchanged.
		SaveAsScreen saveAs = saveAs("   ");
		assertEquals("Tr\u00f4\u0301ng t\u00ean", shown(Alert.class).getString());
		assertEquals(count, midlet.store.getNames().length);
		((TextField)saveAs.get(0)).setString("My Tone");
		command(saveAs, DONE);
		shown(EditCanvas.class);
		// The name typed as "My Tone" is kept lower-cased, while the title gets its extension.
		assertEquals("my tone", canvas.name);
		assertEquals("song.nrt", canvas.title);
		assertNotNull(midlet.store.getTone("my tone"));
		assertEquals(count + 1, midlet.store.getNames().length);
		// Saving again under another case replaces the tone.
		save(canvas, "song.nrt", "MY TONE");
		// "MY TONE" lower-cases to the same key, so the count does not grow.
		assertEquals(count + 1, midlet.store.getNames().length);
		command(canvas, BACK);
		List list = shown(ToneListScreen.class);
		// Back from a saved tone opens the list with that tone selected.
		assertEquals("my tone", list.getString(list.getSelectedIndex()));
	}

	@Test
	public void openedToneHasItsTitleAndPattern() throws Exception {
		EditCanvas saved = newTone();
		keyed(saved, "1#2", "C/4;D#/4;");
		save(saved, "open.nrt", "Opened");
		// The display goes back to the entry list so that the tone is reopened from the store.
		Display.getDisplay(midlet).setCurrent(midlet.entry);
		select(shown(EntryScreen.class), OPEN);
		select(shown(ToneListScreen.class), "opened");
		EditCanvas canvas = shown(EditCanvas.class);
		// The tone reopens under the lower-cased name, which is the store key.
		assertEquals("opened", canvas.name);
		assertEquals("open.nrt", canvas.title);
		assertEquals("C/4;D#/4;", canvas.pattern);
	}

	@Test
	public void deleteRemovesTheToneFromStoreAndList() throws Exception {
		EditCanvas canvas = newTone();
		keyed(canvas, "3", "E/4;");
		save(canvas, "del.nrt", "Gone");
		command(canvas, DELETE);
		List list = shown(ToneListScreen.class);
		// No list item may still read "gone".
		for(int i = 0; i < list.size(); i++) assertFalse("gone".equals(list.getString(i)));
		assertNull(midlet.store.getTone("gone"));
	}

	@Test
	public void sendPassesTheRingtoneMessageToTheNumber() throws Exception {
		EditCanvas canvas = newTone();
		keyed(canvas, "1#1", "C/4;C#/4;");
		// Setting the title directly keeps the save screens out of this test.
		canvas.title = "sms.nrt";
		int from = printed().length();
		command(canvas, SEND);
		RingtoneMessageScreen number = shown(RingtoneMessageScreen.class);
		number.setString("0912345678");
		command(number, OK);
		assertSame(canvas, shown(EditCanvas.class));
		// The expected payload is built from the same title and pattern.
		byte[] message = new RingtoneMessage(midlet.buildTone("sms.nrt", "C/4;C#/4;")).getBytes();
		// The printed address carries the typed number and port 5505.
		assertTrue(printed().substring(from).indexOf("SMS to sms://0912345678:5505: " + hex(message)) != -1);
	}

	@Test
	public void keyStrokesFollowTempoAndToggleSharpOnlyOnChange() {
		// The result has two rows: the keys to press and the time for each. C# needs '#' then '1'.
		// D# needs only '2', since sharp is still on. D needs '#' to turn sharp off, then '2'. P
		// is '0'.
		int[][] strokes = midlet.getKeyStrokes("T100;C#/4;D#/8;D/2;P/1;");
		assertEquals(Arrays.toString(new int[] { '#', '1', '2', '#', '2', '0' }), Arrays.toString(strokes[0]));
		// Sharp toggles take 1. At T100 the notes take 600 for /4, 300 for /8, 1200 for /2 and
		// 2400 for /1.
		assertEquals(Arrays.toString(new int[] { 1, 600, 300, 1, 1200, 2400 }), Arrays.toString(strokes[1]));
	}
}
