/*
 * Plays sound through the Nokia sound API, either a fixed frequency for 2000 ms or a tone byte
 * sequence, once each.
 */
package dinesh.mobile.composer;

import com.nokia.mid.sound.Sound;

class NokiaTonePlayer extends TonePlayer {
	
	private final Sound sound = new Sound(0, 1);
	
	void play(int freq) {
		sound.init(freq, 2000);
		sound.play(1);
	}
	
	void play(byte[] tone) {
		sound.init(tone, Sound.FORMAT_TONE);
        sound.play(1);
	}
	
	void stop() {
		sound.stop();
	}
	
}
