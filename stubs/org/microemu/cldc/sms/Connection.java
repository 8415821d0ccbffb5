/*
 * Stand-in for the SMS network. MicroEmulator opens an sms:// connection through this class; the
 * one in microemu-jsr-120 makes no messages, so this one, ahead of it on the classpath, makes
 * binary messages and prints each one that is sent: its address and its payload as hex.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	public javax.microedition.io.Connection open(String name) throws IOException {
		return new Connection();
	}

	public Message newMessage(String type) {
		// Only binary messages here; JSR 120 also makes text ones.
		if(!type.equals(BINARY_MESSAGE)) throw new IllegalArgumentException(type);
		return new BinaryMessage() {
			private String address;
			private byte[] payload;

			public String getAddress() { return address; }
			public void setAddress(String address) { this.address = address; }
			public byte[] getPayloadData() { return payload; }
			public void setPayloadData(byte[] data) { payload = data; }
			public Date getTimestamp() { return null; }
		};
	}

	public Message newMessage(String type, String address) {
		throw new UnsupportedOperationException();
	}

	public void send(Message message) throws IOException {
		byte[] data = ((BinaryMessage)message).getPayloadData();
		StringBuffer hex = new StringBuffer();
		for(int i = 0; i < data.length; i++) {
			hex.append(Integer.toHexString((data[i] & 0xff) | 0x100).substring(1).toUpperCase());
		}
		System.out.println("SMS to " + message.getAddress() + ": " + hex);
	}

	public int numberOfSegments(Message message) {
		// JSR 120 returns the segment count; this stub throws.
		throw new UnsupportedOperationException();
	}

	public Message receive() throws IOException {
		throw new IOException("this stand-in receives no messages");
	}

	public void setMessageListener(MessageListener listener) throws IOException {
		throw new IOException("this stand-in receives no messages");
	}

	public void close() throws IOException {
	}
}
