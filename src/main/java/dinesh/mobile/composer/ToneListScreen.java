/*
 * Implicit list of tone names that reports the user's choice to ComposerMIDlet. Selecting an entry
 * calls toneListScreenDone with its text, and the back command calls toneListScreenBack.
 */
package dinesh.mobile.composer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class ToneListScreen extends List implements CommandListener {

    ComposerMIDlet parent;

    ToneListScreen(ComposerMIDlet parent, String[] toneNames) {
        super("Danh sa\u0301ch nha\u0323c", List.IMPLICIT);
        this.parent = parent;
        setCommandListener(this);

        for (int i = 0; i < toneNames.length; ++i) {
            append(toneNames[i], null);
        }
        addCommand(new Command("Trở về", Command.BACK, 0));
    }

    /**
     * Selects every entry equal to selectedItem in turn. In an implicit list only one selection
     * stays, so with duplicate names the last match wins.
     */
    ToneListScreen(ComposerMIDlet parent, String[] toneNames, String selectedItem) {
        this(parent, toneNames);
        for (int i = 0; i < toneNames.length; ++i) {
            if (toneNames[i].equals(selectedItem)) {
                this.setSelectedIndex(i, true);
            }
        }
    }

    public void commandAction(Command c, Displayable s) {
        if (c.getLabel().equals("Trở về")) {
            parent.toneListScreenBack();
        } else {
            parent.toneListScreenDone(getString(getSelectedIndex()));
        }
    }
}
