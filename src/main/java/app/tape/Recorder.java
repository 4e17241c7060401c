/*
 * Sink for timestamped messages that can be reset and can report a name.
 */
package app.tape;

public interface Recorder {
    void reset();

    String getName();

    void record(String message, long timestamp);
}
