/*
 * Checks that a song built from local notation encodes to bytes that decode back to the same
 * instructions and bytes. It also checks that local, Nokia and RTTTL notation convert into one
 * another, including which settings each notation keeps.
 */
package dinesh.mobile.sms.ringtone;

import static org.junit.Assert.*;

import org.junit.Test;

/** The Smart Messaging codec and the three text notations. */
public class RingtoneCodecTest {

	@Test
	public void builtToneDecodesToTheSameInstructions() throws Exception {
		// Covers every note, sharps, dotted lengths, a pause, all three settings and a later scale
		// change.
		String pattern = "T125;V9;S2;C/1;C#/2;D/4;D#/8;E./16;F#../32;P/4;G#/8;A#/2;H/4;S0;A/4;";
		byte[] bytes = RingtoneProgrammingLanguage.build("song.nrt", pattern).getBytes();
		RingtoneProgrammingLanguage tone = new RingtoneProgrammingLanguage(bytes);

		assertEquals(1, tone.getCommandLength());
		Command command = tone.getCommand(0);
		assertTrue(command.getCommandPart(0) instanceof RingingToneProgramming);
		BasicSong song = (BasicSong)((Sound)command.getCommandPart(1)).getSoundCommandSpecifier();
		assertEquals("song.nrt", song.getTitle());
		SongPattern decoded = song.getSongPattern(0);
		StringBuffer s = new StringBuffer();
		// Each decoded instruction is printed back in local notation.
		for(int i = 0; i < decoded.getPatternInstructionLength(); i++) s.append(decoded.getPatternInstruction(i).print() + ";");
		assertEquals(pattern, s.toString());
		// Re-encoding the parsed tone gives the original bytes.
		assertArrayEquals(bytes, tone.getBytes());
	}

	@Test
	public void theThreeNotationsConvertBothWays() {
		String local = "C/4;C#/8;P/4;H/2;T100;V9;S2;E/16;";

		String nokia = RingtoneProgrammingLanguage.nokiaFormat(local);
		// Nokia writes the length before the note, b for H, - for the pause and an octave digit,
		// and drops T and V.
		assertEquals("4c1,8#c1,4-,2b1,16e2,", nokia);
		// Nokia notation has no tempo or volume.
		assertEquals("C/4;C#/8;P/4;H/2;S2;E/16;", RingtoneProgrammingLanguage.localFormat(nokia));

		String rtttl = RingtoneProgrammingLanguage.rtttlFormat(local);
		// RTTTL puts the tempo in its header, and S2 shows as octave 6 on "16e6".
		assertEquals("d=4,o=5,b=100:c,8c#,p,2b,16e6,", rtttl);
		assertEquals("T100;C/4;C#/8;P/4;H/2;S2;E/16;", RingtoneProgrammingLanguage.localFormat(rtttl));

		assertEquals(local, RingtoneProgrammingLanguage.localFormat(local));
		// Typed Nokia notation, with spaces, dots and octaves.
		assertEquals("S2;C/8;S3;D#/4;P/4;S1;H./2;", RingtoneProgrammingLanguage.localFormat("8c2 4#d3 4- 2.b1"));
	}
}
