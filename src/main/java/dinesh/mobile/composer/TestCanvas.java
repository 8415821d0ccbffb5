/*
 * Draws a treble staff and lets the number keys 0 to 7 show one note on it, playing that note's
 * tone through TonePlayer while the key is held if sound is enabled. keyPressed sets the note,
 * records the key and toggles sharp on #. keyReleased clears the note only for the recorded key.
 * paint reads note and sharp to place the images. The back command stops any tone and returns to
 * the EditCanvas.
 */
package dinesh.mobile.composer;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class TestCanvas extends Canvas implements CommandListener {

    // The silent note
    private static final int SILENT = -1;

    // The frequencies corresponding to the naturals and sharps
    // for the notes. The silent note is included for the sake
    // of convenience:
    //
    //   Silent, C,   D,   E,   F,   G,   A,   B
    private static int frequencies[][] = { {0,0}, { 523, 554 }, { 587, 622 }, { 659, 659 }, { 698, 740 }, { 784, 831 }, { 880, 932 }, { 988, 988 } };

    private static final int NATURAL = 0;
    private static final int SHARP = 1;

    // Note rendering parameters
    private static final int CLEF_G_LINE_Y = 30;
    private static final int NOTE_WIDTH = 7;
    private static final int NOTE_HEIGHT = 7;
    private static final int SHARP_WIDTH = 5;
    private static final int LINE_SPACING = 6;
    private static final int TOP_LINE_Y = 12;
    private static final int MIDDLE_C_Y = 42;
    private static final int LAYOUT_HEIGHT = 46;
    private static final int SHARP_OFFSET = 7;
    private static final int LEGER_LINE_WIDTH = 11;

    private final EditCanvas parent;
    private final Image trebleImg;
    private final Image noteImg;
    private final Image sharpImg;
    private final TonePlayer tonePlayer;

    private boolean soundEnabled;
    private int note = SILENT;
    private int currentKey;
    private boolean sharp = false;
    /**
     * Cleared by hideNotify, so the key handlers skip repaint while the canvas is not shown.
     */
    private volatile boolean displayed = true;

    TestCanvas(EditCanvas parent, TonePlayer tonePlayer) {
        this.parent = parent;
        this.tonePlayer = tonePlayer;
        this.trebleImg = createImage("/treble.png");
        this.noteImg = createImage("/note.png");
        this.sharpImg = createImage("/sharp.png");
        addCommand(new Command("Trở về", Command.BACK, 1));
        setCommandListener(this);
    }

    public void showNotify() {
        displayed = true;
    }

    public void hideNotify() {
        displayed = false;
    }

    public void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        // Centres the 46-pixel layout vertically. For example, a 100-pixel-high canvas gives
        // layoutY 27, which puts the top staff line at 39.
        int layoutY = (getHeight() - LAYOUT_HEIGHT) / 2;
        g.drawImage(trebleImg, 1, layoutY - 10, Graphics.TOP | Graphics.LEFT);
        // The staff lines are drawn after the note, so they lie over the note image.
        if (note != SILENT) {
            // draw the note itself
            drawNote(g, layoutY, width);
        }
        // draw the staff lines
        drawLines(g, layoutY, width);
    }

    private void drawLines(Graphics g, int layoutY, int width) {
        g.setColor(0x000000);
        for (int i = 0; i < 5; i++) {
            int y = layoutY + TOP_LINE_Y + LINE_SPACING * i;
            g.drawLine(0, y, width - 1, y);
        }
    }

    private void drawNote(Graphics g, int layoutY, int width) {
        // Each note step moves half a line spacing up from MIDDLE_C_Y. With layoutY 0, note 0
        // gives 42 - 3 = 39, note 1 gives 36, note 5 gives 24 and note 7 gives 18.
        int y = layoutY + MIDDLE_C_Y - ((LINE_SPACING * (note + 1)) / 2);
        int x = width / 2;
        g.drawImage(noteImg, x, y, Graphics.VCENTER | Graphics.HCENTER);
        // Note 1 gets a short line across its centre, 5 pixels to each side, because 11 / 2 = 5.
        if (note == 1) {
            g.setColor(0x000000);
            g.drawLine(x - LEGER_LINE_WIDTH / 2, y, x + LEGER_LINE_WIDTH / 2, y);
        }
        // The sharp image is drawn left of the note only when the row's two frequencies differ.
        if (sharp && frequencies[note][NATURAL] != frequencies[note][SHARP]) {
            g.drawImage(sharpImg, x - SHARP_OFFSET, y, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    // Handle commands
    public void commandAction(Command c, Displayable s) {
        if (c.getLabel().equals("Trở về")) {
            stopNote();
            parent.testCanvasBack();
        }
    }

    /**
     * Synchronized with keyReleased, so note and currentKey change together. The # key only
     * toggles sharp and leaves currentKey alone. Any key other than # and 0 to 7 sets the note to
     * SILENT but still becomes currentKey.
     */
    public synchronized void keyPressed(int key) {
        if (key == Canvas.KEY_POUND) {
            sharp = !sharp;
        } else {
            switch (key) {
                case Canvas.KEY_NUM0:
                    note = 0;
                    break;
                case Canvas.KEY_NUM1:
                    note = 1;
                    break;
                case Canvas.KEY_NUM2:
                    note = 2;
                    break;
                case Canvas.KEY_NUM3:
                    note = 3;
                    break;
                case Canvas.KEY_NUM4:
                    note = 4;
                    break;
                case Canvas.KEY_NUM5:
                    note = 5;
                    break;
                case Canvas.KEY_NUM6:
                    note = 6;
                    break;
                case Canvas.KEY_NUM7:
                    note = 7;
                    break;
                default:
                    note = SILENT;
                    break;
            }
            // A tone starts only for a note key when sound is enabled. The sharp state at the
            // moment of pressing picks the frequency column.
            if (note != SILENT && soundEnabled) {
                startNote();
            }
            currentKey = key;
        }
        if (displayed) {
            repaint();
        }
    }

    public synchronized void keyReleased(int key) {
        // Only releasing the recorded key silences the note. Releasing an earlier key after a
        // newer press leaves the newer note showing.
        if (key == currentKey) {
            note = SILENT;
            if (soundEnabled) {
                stopNote();
            }
        }
        if (displayed) {
            repaint();
        }
    }

    private void startNote() {
        tonePlayer.play(frequencies[note][sharp ? SHARP : NATURAL]);
    }

    void stopNote() {
        tonePlayer.stop();
    } 

    /**
     * A missing or unreadable image gives null instead of an exception.
     */
    private static Image createImage(String path) {
        Image image = null;
        try {
            image = Image.createImage(path);
        } catch (IOException ex) {
        }
        return image;
    }

    /**
     * This flag is read on each later key press and release to decide whether tones are started
     * and stopped.
     */
    void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public boolean getSoundEnabled() {
        return soundEnabled;
    }

    public boolean getSharp() {
        return sharp;
    }

    public boolean isDisplayed() {
        return displayed;
    }
}
