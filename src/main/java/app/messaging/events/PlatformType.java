/*
 * Lists client platforms, each with the fixed integer code that getWireValue returns for encoding.
 * UNKNOWN_OS is code 0.
 */
package app.messaging.events;

import app.encoding.WireEnum;

public enum PlatformType implements WireEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int wireValue;

    private PlatformType(int wireValue) {
        this.wireValue = wireValue;
    }

    @Override
    public final int getWireValue() {
        return this.wireValue;
    }
}
