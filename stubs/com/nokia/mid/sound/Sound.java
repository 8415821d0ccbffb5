/*
 * Stand-in for the Nokia phone's sound device, which no registry serves. It has only the members
 * that NokiaTonePlayer calls, and prints what the phone would sound instead of sounding it.
 */
package com.nokia.mid.sound;

public class Sound {

	public static final int FORMAT_TONE = 1;

	public Sound(int freq, long duration) {
	}

	public void init(int freq, long duration) {
		System.out.println("Sound: tone " + freq + " Hz " + duration + " ms");
	}

	public void init(byte[] data, int type) {
		StringBuffer hex = new StringBuffer();
		for(int i = 0; i < data.length; i++) {
			hex.append(Integer.toHexString((data[i] & 0xff) | 0x100).substring(1).toUpperCase());
		}
		System.out.println("Sound: ringtone " + hex);
	}

	/**
	 * Only prints; Nokia's Sound plays the sound here.
	 */
	public void play(int loop) {
		System.out.println("Sound: play");
	}

	public void stop() {
		System.out.println("Sound: stop");
	}
}
