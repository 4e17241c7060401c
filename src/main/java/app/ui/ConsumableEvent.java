/*
 * Wraps a value meant to be acted on once; handled starts false and EventObserver sets it on first
 * delivery.
 */
package app.ui;

public final class ConsumableEvent {
    public final Object content;
    public boolean handled;

    public ConsumableEvent(Object obj) {
        this.content = obj;
    }
}
