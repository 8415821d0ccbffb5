/*
 * Keeps one shared error alert that stays up for 5000 ms. Any screen can show a message in it
 * through showError once init has run.
 */
package dinesh.mobile.composer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

class ErrorScreen extends Alert {

	private static ErrorScreen instance = null;
	private static Display display;

	private ErrorScreen(Image image, Display display) {
		super("L\u00f4\u0303i", null, image, AlertType.ERROR);
		this.setTimeout(5000);
		ErrorScreen.display = display;
	}
	
	static void init(Image image, Display display) {
		// Only the first call creates the alert; later calls change neither the image nor the
		// display.
		if(instance == null) instance = new ErrorScreen(image, display);
	}
	
	static void showError(String error) {
		instance.setString(error);
		display.setCurrent(instance);
	}
	
}
