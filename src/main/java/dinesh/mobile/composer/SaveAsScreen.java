/*
 * Form that asks for a tone name and hands the result back to the EditCanvas. The OK-type command
 * passes the trimmed, non-empty name to saveAsScreenDone, and the BACK-type command calls
 * saveAsScreenCancel.
 */
package dinesh.mobile.composer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class SaveAsScreen extends Form implements CommandListener {

    private TextField nameField;
    private final EditCanvas parent;

    SaveAsScreen(EditCanvas parent) {
        super("Nh\u00e2\u0323p t\u00ean :");
        this.parent = parent;
        // The field starts empty and accepts any text of up to 20 characters.
        nameField = new TextField("T\u00ean :", "", 20, TextField.ANY);
        append(nameField);
        addCommand(new Command("Xong", Command.OK, 0));
        addCommand(new Command("Huy\u0309", Command.BACK, 0));
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable s) {
        // Commands are matched by their label text, so a label changed in the constructor must
        // also be changed here.
        if (c.getLabel().equals("Xong")) {
            String toneName = nameField.getString().trim();
            // A name made only of spaces trims to empty: it shows an error and clears the field,
            // and the parent is not called back.
            if (toneName.length() > 0) {
                parent.saveAsScreenDone(toneName);
            } else {
                ErrorScreen.showError("Tr\u00f4\u0301ng t\u00ean");
                nameField.setString("");
            }
        } else if (c.getLabel().equals("Huy\u0309")) {
            parent.saveAsScreenCancel();
        }
    }
}
