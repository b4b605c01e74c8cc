// Stand-in for the phone's SMS network: MicroEmulator's Connector opens "sms://NUMBER" through this
// class. A sent text message is printed and kept in SENT for a test to read; nothing else.
package org.microemu.cldc.sms;

import java.util.List;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
    /** Each sent message as {address, text}. */
    public static final List<String[]> SENT = new Vector<>();

    private String address;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        address = name.substring("sms://".length());
        return this;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message msg) {
        String text = ((Text) msg).payload;
        System.out.println("SMS to " + address + ": " + text);
        SENT.add(new String[] {address, text});
    }

    public void close() {
    }

    static final class Text implements TextMessage {
        String payload;

        public void setPayloadText(String data) {
            payload = data;
        }
    }
}
