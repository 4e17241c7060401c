package app.ui2;

/**
 * Shared steps of the data classes' toString.
 */
public final class ComposeColumnUtils {
    private ComposeColumnUtils() {
    }

    public static void appendStrings(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value);
        builder.append(label);
        builder.append(value2);
        builder.append(label2);
    }
}
