package dinesh.mobile.composer;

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
			// Playback stops early once the canvas is no longer displayed.
			for(int i = 0; i < keys[0].length && tc.isDisplayed(); i++) {
				tc.keyPressed(keys[0][i]);
				Thread.sleep(keys[1][i]);
			}
			tc.keyReleased(keys[0][keys[0].length - 1]);
		}
		catch(Exception e) { }
		
	}
}
