package app.alarm.sound;

/**
 * A prayer's notification mode; the ordinals are what the callers switch on.
 */
public enum AlarmType {
    NONE,
    SILENT,
    ALARM
}
