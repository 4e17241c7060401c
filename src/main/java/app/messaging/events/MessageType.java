/*
 * Lists message kinds, each with the fixed integer code that getWireValue returns for encoding.
 * UNKNOWN is code 0.
 */
package app.messaging.events;

import app.encoding.WireEnum;

public enum MessageType implements WireEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int wireValue;

    private MessageType(int wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final int getWireValue() {
        return this.wireValue;
    }
}
