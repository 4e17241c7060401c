package app.ui.node;

/**
 * A step shared by generated hashCode methods: adds a field's hash and multiplies.
 */
public final class WakeLockIntentHelper {
    private WakeLockIntentHelper() {
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
