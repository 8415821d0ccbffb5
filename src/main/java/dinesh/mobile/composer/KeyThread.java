package dinesh.mobile.composer;

import javax.microedition.lcdui.Canvas;

class KeyThread extends Thread {
	
	private final int[][] keys;
	private final TestCanvas tc;
	private final ComposerMIDlet parent;
	private final String pattern;
	
	KeyThread(ComposerMIDlet parent, TestCanvas tc, String pattern) {
		this.parent = parent;
		this.tc = tc;
		this.pattern = pattern;
		// The key strokes are computed when the thread is built, in the caller's thread.
		this.keys = parent.getKeyStrokes(pattern);
	}
	
	public void run() {
		try {
			// Playback stops early once the canvas is no longer displayed, and releases the note key
			// pressed last, which # presses leave held.
			int held = 0;
			for(int i = 0; i < keys[0].length && tc.isDisplayed(); i++) {
				tc.keyPressed(keys[0][i]);
				if(keys[0][i] != Canvas.KEY_POUND) held = keys[0][i];
				Thread.sleep(keys[1][i]);
			}
			tc.keyReleased(held);
		}
		catch(Exception e) { }
		
	}
}
