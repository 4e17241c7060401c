package app.ui.node;

/**
 * Shared step of the data classes' hashCode: adds the value's hash and multiplies by the factor.
 */
public final class WakeLockIntentHelper {
    private WakeLockIntentHelper() {
    }

    public static int mixHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
