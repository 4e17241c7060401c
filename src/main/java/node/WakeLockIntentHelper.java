package node;

/**
 * Steps shared by generated hashCode methods: add a field's hash (0 for a null string) and
 * multiply.
 */
public final class WakeLockIntentHelper {
    private WakeLockIntentHelper() {
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
