/*
 * Lists message event kinds, each with the fixed integer code that getWireValue returns for
 * encoding. UNKNOWN_EVENT is code 0.
 */
package app.messaging.events;

import app.encoding.WireEnum;

public enum MessageEventType implements WireEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int wireValue;

    private MessageEventType(int wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final int getWireValue() {
        return this.wireValue;
    }
}
