package dinesh.mobile.composer;

import dinesh.mobile.sms.ringtone.TempoInstruction;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

/**
 * Gathers tempo, volume, scale and note duration as four interactive gauges. Each gauge value is
 * an index translated to a real value when shown and when the user finishes. Tempo indexes
 * TempoInstruction.bpm_value, and duration uses durationValue and durationIndex, which are inverse
 * maps. The labels refresh on every change, and the results go back to EditCanvas.
 */
class FrequencyScreen extends Form implements CommandListener, ItemStateListener {
	
	private final EditCanvas parent;
	
	private Gauge tempoItem, volumeItem, scaleItem, durationItem;
	
	FrequencyScreen(EditCanvas parent) {
		// Defaults are tempo 63, volume 7, scale 1 and duration quarter (4).
		this(parent, 63, 7, 1, 4);
	}
	
	FrequencyScreen(EditCanvas parent, int tempo, int volume, int scale, int duration) {
		super("Tuy\u0300 cho\u0323n t\u00e2\u0300n s\u00f4\u0301");
		
		this.parent = parent;
		
		int tempo_index=0;
		// A tempo not found in bpm_value leaves the gauge at index 0.
		for(int i=0; i < TempoInstruction.bpm_value.length; i++) {
			if(TempoInstruction.bpm_value[i] == tempo) {
				tempo_index = i; break;
			}
		}
		
		tempoItem = new Gauge("Nhi\u0323p \u0111\u00f4\u0323 = " + tempo, true, 31, tempo_index);
		volumeItem = new Gauge("\u00c2m l\u01b0\u01a1\u0323ng = " + volume, true, 15, volume);
		scaleItem = new Gauge("Thang \u00e2m = " + scale, true, 3, scale);
		durationItem = new Gauge("Gi\u01a1\u0301i ha\u0323n = /" + duration, true, 5, durationIndex(duration));
		
		append(tempoItem);
		append(volumeItem);
		append(scaleItem);
		append(durationItem);
		
		// Both commands have type BACK, so commandAction separates them by label.
		addCommand(new Command("Xong", Command.BACK, 0));
		addCommand(new Command("Tr\u1edf v\u1ec1", Command.BACK, 1));
		setCommandListener(this);
		setItemStateListener(this);
	}
	
	public void commandAction(Command command, Displayable displayable) {
		if(command.getLabel().equals("Tr\u1edf v\u1ec1")) parent.frequencyScreenBack();
		else if(command.getLabel().equals("Xong")) parent.frequencyScreenDone(TempoInstruction.bpm_value[tempoItem.getValue()],
				volumeItem.getValue(), scaleItem.getValue(), durationValue(durationItem.getValue()));
	}
	
	public void itemStateChanged(Item item) {
		if(item == tempoItem) tempoItem.setLabel("Nhi\u0323p \u0111\u00f4\u0323 = " + TempoInstruction.bpm_value[tempoItem.getValue()]);
		else if(item == volumeItem) volumeItem.setLabel("\u00c2m l\u01b0\u01a1\u0323ng = " + volumeItem.getValue());
		else if(item == scaleItem) scaleItem.setLabel("Thang \u00e2m = " + scaleItem.getValue());
		else if(item == durationItem) durationItem.setLabel("Gi\u01a1\u0301i ha\u0323n = /" + durationValue(durationItem.getValue()));
	}
	
	/**
	 * Maps gauge index i to 32 >> i: 0→32, 2→8, 4→2. Index 5 and anything else give 1.
	 */
	int durationValue(int value) {
		switch(value) {
			case 0: return 32;
			case 1: return 16;
			case 2: return 8;
			case 3: return 4;
			case 4: return 2;
			default: return 1;
		}
	}
	
	/**
	 * Inverse of durationValue. For example, 8 maps to index 2, which maps back to 8. Any value
	 * not listed, such as 1 or 3, maps to 5 and so becomes 1.
	 */
	int durationIndex(int value) {
		switch(value) {
			case 2: return 4;
			case 4: return 3;
			case 8: return 2;
			case 16: return 1;
			case 32: return 0;
			default: return 5;
		}
	}
	
}
